/*
 * Tests the press handler that sceneItemToggleLambda builds. Run inside a PressScope gesture, it
 * emits a Press at the touch offset into the interaction source. When the gesture ends it emits a
 * Release or Cancel that points back at that same Press, and it clears PressState.press.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PressGestureTest {
    /**
     * Drives one gesture, ended by release or cancel, and returns the interactions the source kept
     * in its replay cache.
     */
    private fun press(release: Boolean): List<PressInteraction> = runBlocking {
        val state = PressState()
        val target = MutableInteractionSource()
        val gesture = PressScope()
        coroutineScope {
            val onPress = sceneItemToggleLambda(this, state, target)
            launch { with(gesture) { onPress(Offset(42L)) } }
            // On the single runBlocking thread, yield lets the launched handler start and emit its
            // Press before the gesture is ended.
            yield()
            if (release) gesture.release() else gesture.cancel()
        }
        // coroutineScope returns only after the launched handler finishes, so the pressed state is
        // checked after the handler has cleared it.
        assertNull(state.press)
        target.interactions.replayCache
    }

    @Test
    fun pressThenRelease() {
        val events = press(release = true)
        assertEquals(2, events.size)
        val press = events[0] as PressInteraction.Press
        assertEquals(42L, press.position.packed)
        assertSame(press, (events[1] as PressInteraction.Release).press)
    }

    @Test
    fun pressThenCancel() {
        val events = press(release = false)
        assertSame(events[0], (events[1] as PressInteraction.Cancel).press)
    }
}
