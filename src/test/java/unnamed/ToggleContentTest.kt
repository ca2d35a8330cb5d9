/*
 * Composes ToggleContent in a Robolectric host view and reads back the CheckBox it produces. The
 * tests check that the label text, selected and enabled values and click callback reach the chip,
 * and how the flags argument decides whether enabled is taken as given.
 */
package unnamed

import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ToggleContent is the filter chip's restart: it composes the chip again with the arguments it keeps. */
@RunWith(RobolectricTestRunner::class)
class ToggleContentTest {
    private val clicks = mutableListOf<String>()
    /**
     * Records each click, so the test can see that the callback reached the chip.
     */
    private val onClick = object : Function0<Any?> {
        override fun invoke(): Any? { clicks += "click"; return Unit }
    }
    private val label = ComposableLambda(7, false, object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            TextWidget.text("Scene A", null, 0L, 0L, null, 0L, 0L, 0, true, 0, 0, null, composer as Composer, 0, 0, 0)
            return Unit
        }
    })

    private fun chip(selected: Boolean, enabled: Boolean, flags: Int): CheckBox {
        val host = ComposeHostView(RuntimeEnvironment.getApplication())
        host.setContent { composer, changed ->
            ToggleContent(selected, onClick, label, null, enabled, null, null, null, null, 0, flags).invoke(composer, changed)
        }
        // The chip is the first child of the host's first child view.
        return ((host.getChildAt(0) as android.view.ViewGroup).getChildAt(0)) as CheckBox
    }

    @Test
    fun composesTheChipWithItsArguments() {
        val chip = chip(selected = true, enabled = true, flags = 4072)
        assertEquals("Scene A", chip.text.toString())
        assertTrue(chip.isChecked)
        assertTrue(chip.isEnabled)
        chip.performClick()
        assertEquals(listOf("click"), clicks)
    }

    @Test
    fun enabledIsGivenUnlessTheNarrowedMaskTakesItsDefault() {
        // With flags 4072 the given false is kept, so the chip is disabled.
        assertFalse(chip(selected = false, enabled = false, flags = 4072).isEnabled)
        // 65536 + 16 narrows to 16: the enabled bit, so enabled takes its default.
        assertTrue(chip(selected = false, enabled = false, flags = 65536 + 16).isEnabled)
    }
}
