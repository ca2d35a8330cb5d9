/*
 * Drives ScrollableNode with ScrollingLogic over Content, a list that scrolls down until its room
 * runs out, using InputGestureContinuation tasks run through runTask. The tests cover a plain drag
 * offset, a fling decaying to rest, the velocity left over when a fling hits the edge, and a drag
 * cancelling a running fling.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScrollGestureTest {
    /**
     * Puts y's float bits in the low 32 bits with the high half zero, the packed vertical value
     * these tasks take.
     */
    private fun vertical(y: Float) = y.toRawBits().toLong() and 0xffffffffL

    /** A vertical list that can scroll down by at most [room] px. */
    private class Content(var room: Float) : ScrollScope {
        var scrolled = 0.0F

        override fun scrollBy(pixels: Float): Float {
            // Consumes at most what room still allows and returns the part used. With room 50 and
            // 1000 asked, it takes 50.
            val step = pixels.coerceAtMost(room - scrolled)
            scrolled += step
            return step
        }
    }

    @Test
    fun userInputScrollMovesByTheOffset() {
        val content = Content(1000.0F)
        val node = ScrollableNode(ScrollingLogic(true, content))
        runBlocking { runTask({ InputGestureContinuation(node, vertical(30.0F), it, 1) }, this) }
        // The 30 px drag is applied in one piece with no fling afterwards, so the scrolled
        // distance is exactly 30.
        assertEquals(30.0F, content.scrolled, 0.0F)
    }

    @Test
    fun stoppedScrollFlingsToRest() {
        val content = Content(1000.0F)
        val node = ScrollableNode(ScrollingLogic(true, content))
        runBlocking(TestClock()) { runTask({ InputGestureContinuation(node, vertical(1000.0F), it, 2) }, this) }
        // the decay e^(-4.2 t) covers v / 4.2 in all
        assertEquals(1000.0F / 4.2F, content.scrolled, 1.0F)
    }

    @Test
    fun flingAtAnEdgeReturnsTheVelocityLeft() {
        val content = Content(50.0F)
        val node = ScrollableNode(ScrollingLogic(true, content))
        val left = runBlocking(TestClock()) {
            runTask({ InputGestureContinuation(node, it) }, Velocity(vertical(1000.0F)))
        } as Velocity
        assertEquals(50.0F, content.scrolled, 0.0F)
        // The content stops at 50 px, so much of the 1000 velocity is unspent and comes back
        // packed like the input.
        assertTrue(Float.fromBits(left.packed.toInt()) > 100.0F)
    }

    @Test
    fun userInputInterruptsAFling() {
        val content = Content(1000.0F)
        val node = ScrollableNode(ScrollingLogic(true, content))
        runBlocking(TestClock()) {
            val fling = launch { runTask({ InputGestureContinuation(node, vertical(1000.0F), it, 3) }, this) }
            // Three yields let the fling start and move some distance before the drag arrives.
            repeat(3) { yield() }
            val flung = content.scrolled
            assertTrue(flung > 0.0F)
            runTask({ InputGestureContinuation(node, vertical(-10.0F), it, 1) }, this)
            assertTrue(fling.isCancelled)
            // The drag cancelled the fling before moving, so the position is the flung distance
            // minus 10, with no later fling steps.
            assertEquals(flung - 10.0F, content.scrolled, 0.0F)
        }
    }
}
