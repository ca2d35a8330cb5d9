/*
 * Composes ThemedIconContent in a Robolectric host view and reads the item's colour from the
 * TextView that the icon draws in the current ContentColor. One test flips the (selected, enabled)
 * state and steps the main looper to watch the colour animate between state colours. The other
 * test inspects the semantics modifier on the root's first child for each mix of label, selection
 * and alwaysShowLabel.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemedIconContentTest {
    private val selected = 0xFF0000FF.toInt()
    private val unselected = 0xFF808080.toInt()
    private val disabled = 0xFFCCCCCC.toInt()
    /**
     * Each state gets a distinct colour, so the test can tell which one the icon shows.
     */
    private val colors = NavigationBarItemColors(color(selected), color(unselected), color(disabled))
    private val spec = AnimationSpecs.spring(0F, 0F, null, 7)

    private fun color(argb: Int) = ColorValue(StateMerger.color(argb))

    /** The icon: a text drawn in the content colour. */
    private val icon = ComposableLambda(1, true, object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val c = composer as Composer
            // Reads the colour that ThemedIconContent provides, so the text colour is the item's
            // current colour.
            val tint = c.consume(ContentColor.local) as ColorValue
            TextWidget.text("icon", null, tint.value, 0L, null, 0L, 0L, 0, true, 0, 0, null, c, 0, 0, 0)
            return Unit
        }
    })

    private val label = object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? = Unit
    }

    /** Composes the item with (selected, enabled) from the state and the label. */
    private fun host(state: SnapshotMutableStateImpl, label: ((Any?, Any?) -> Any?)?, alwaysShowLabel: Boolean) =
        ComposeHostView(RuntimeEnvironment.getApplication()).also { host ->
            host.setContent { composer, _ ->
                val (isSelected, enabled) = state.value as Pair<*, *>
                // Reading state.value inside the content lets the host recompose when the test
                // assigns a new pair.
                ThemedIconContent(colors, isSelected as Boolean, enabled as Boolean, spec, label, alwaysShowLabel, icon)
                    .invoke(composer, 0)
            }
        }

    /**
     * A depth-first search returns the first TextView, which is the icon's text because the label
     * draws nothing.
     */
    private fun find(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun tint(host: ComposeHostView) = find(host)!!.currentTextColor

    @Test
    fun iconTakesTheColourOfItsStateAndFollowsChanges() {
        val state = SnapshotMutableStateImpl(true to true)
        val host = host(state, null, false)
        assertEquals(selected, tint(host))
        state.value = false to true
        // Advances the main-looper clock 48 ms into the change, where the colour is partway
        // between the two state colours and equals neither.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))
        assertNotEquals(selected, tint(host))
        assertNotEquals(unselected, tint(host))
        // Two seconds let the animation settle on the unselected colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(unselected, tint(host))
        // Disabled wins over selected.
        state.value = true to false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(disabled, tint(host))
    }

    @Test
    fun labelClearsTheIconSemanticsWhenShownOrSelected() {
        fun modifier(isSelected: Boolean, label: ((Any?, Any?) -> Any?)?, always: Boolean): Modifier =
            host(SnapshotMutableStateImpl(isSelected to true), label, always).composer.root.children[0].modifier
        val cleared = modifier(true, label, false) as ClearAndSetSemanticsElement
        // The properties block returns Unit without setting anything.
        assertSame(Unit, cleared.properties.invoke(null))
        assertTrue(modifier(false, label, true) is ClearAndSetSemanticsElement)
        // A label that is neither selected nor always shown leaves the modifier empty; with no
        // label it is empty whatever the other flags are.
        assertSame(EmptyModifier.INSTANCE, modifier(false, label, false))
        assertSame(EmptyModifier.INSTANCE, modifier(true, null, true))
    }
}
