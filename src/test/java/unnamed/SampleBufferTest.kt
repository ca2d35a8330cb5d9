/*
 * Plain JVM tests for several roles SampleBuffer plays: a time-ordered SEI queue with a settable
 * capacity, a compact track list that shifts parallel arrays when a track is removed, and an
 * overlay-form offer guarded by a saving flag. Each test sets the buffer's public fields directly
 * to the shape its role needs.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SampleBufferTest {
    private val out = ArrayList<Pair<Long, String>>()
    /**
     * The consumer records each sample's time and its unread bytes as text, so the output shows
     * both order and content.
     */
    private val queue = SampleBuffer(SeiConsumer { time, sei -> out.add(time to String(sei.data, sei.position, sei.bytesLeft())) })

    /**
     * Puts two filler bytes in front and starts reading after them, so only the text is unread;
     * the queue must honour the start position.
     */
    private fun sample(text: String) = ParsableBytes(("xx" + text).toByteArray(), text.length + 2).apply { position = 2 }

    @Test
    fun seiMessagesLeaveInTimeOrder() {
        queue.enqueue(30, sample("c"))
        queue.enqueue(10, sample("a"))
        queue.enqueue(20, sample("b1"))
        queue.enqueue(20, sample("b2"))
        // While no capacity is set, samples are held even when they arrive out of order.
        assertEquals(emptyList<Pair<Long, String>>(), out)
        // capacity 0 flushes everything, then lets every later sample straight through
        queue.setCapacity(0)
        queue.enqueue(5, sample("d"))
        // Samples with equal times keep arrival order, b1 before b2, and after the flush the later
        // 5 goes straight through.
        assertEquals(listOf(10L to "a", 20L to "b1", 20L to "b2", 30L to "c", 5L to "d"), out)
    }

    @Test
    fun boundedQueueEvictsOldestAndPassesLateSamples() {
        queue.setCapacity(2)
        queue.enqueue(10, sample("a"))
        queue.enqueue(30, sample("c"))
        queue.enqueue(20, sample("b"))
        // The third sample overflows capacity 2, so the earliest, 10, leaves while 20 and 30 stay
        // queued.
        assertEquals(listOf(10L to "a"), out)
        // full, and earlier than the head: straight to the sink; an unset time too
        queue.enqueue(15, sample("x"))
        // This value is Long.MIN_VALUE + 1, treated as an unset time, and it too bypasses the
        // queue.
        queue.enqueue(-9223372036854775807L, sample("u"))
        assertEquals(listOf(10L to "a", 15L to "x", -9223372036854775807L to "u"), out)
        // the evicted sample's buffer is reused (and grown) for the next one
        queue.enqueue(25, sample("longer"))
        queue.setCapacity(0)
        assertEquals(listOf(20L to "b", 25L to "longer", 30L to "c"), out.drop(3))
    }

    @Test(expected = IllegalStateException::class)
    fun negativeCapacityIsRefused() {
        queue.setCapacity(-1)
    }

    @Test
    fun removingATrackShiftsTheSlots() {
        // sink, freeBuffers and freeEntries act as parallel arrays of at least three slots, and
        // capacity counts the slots in use.
        val tracks = SampleBuffer()
        val (a, b, c) = listOf(TrackSlot(), TrackSlot(), TrackSlot())
        (tracks.sink as Array<TrackSlot?>).apply { this[0] = a; this[1] = b; this[2] = c }
        (tracks.freeBuffers as FloatArray).apply { this[0] = 1f; this[1] = 2f; this[2] = 3f }
        (tracks.freeEntries as ByteArray).apply { this[0] = 1; this[1] = 2; this[2] = 3 }
        tracks.capacity = 3
        tracks.removeTrack(b)
        // Removing a slot that is not in the list changes nothing, and capacity stays at 2.
        tracks.removeTrack(TrackSlot())
        assertEquals(2, tracks.capacity)
        // c and its float and byte entries move from index 2 to 1, and the freed last sink slot
        // becomes null.
        assertArrayEquals(arrayOf(a, c, null), (tracks.sink as Array<TrackSlot?>).copyOf(3))
        assertEquals(3f, (tracks.freeBuffers as FloatArray)[1])
        assertEquals(3.toByte(), (tracks.freeEntries as ByteArray)[1])
    }

    @Test
    fun overlayFormIsOfferedUnlessOneIsSaving() {
        val overlays = SampleBuffer(0)
        val state = MutableStateFlow<Any?>(InitialStatus(null, 3))
        // freeEntries holds the screen's state flow and entries is a non-null placeholder object.
        overlays.freeEntries = state
        overlays.entries = Any()
        val values = OverlayAction("Clock", "https://overlay.example/clock", "100", "50", "", "400", "100", "Overlays", CanvasAlignment.TopLeft)
        val first = overlay("Clock", 1)
        // With no pending form, offer opens one for the given source.
        overlays.offer(first, values)
        assertSame(first, (state.value as InitialStatus).pending!!.source)
        state.value = InitialStatus(OverlayEditorState(first, values, true, null), 2)
        // The pending form has its saving flag set, so this offer is ignored and the pending
        // source stays first.
        overlays.offer(overlay("Other", 2), values)
        assertSame(first, (state.value as InitialStatus).pending!!.source)
        // reset clears the pending form, and the test expects capacity 1 afterwards.
        overlays.reset()
        assertNull((state.value as InitialStatus).pending)
        assertEquals(1, overlays.capacity)
    }

    private fun overlay(name: String, id: Int) =
        BrowserSource("Overlays", name, id, true, 0, 1, ObsTransform(0.0, 0.0, 5), "https://overlay.example/$name", 100, 50, "", null)
}
