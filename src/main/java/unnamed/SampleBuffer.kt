package unnamed

import java.util.ArrayDeque
import java.util.PriorityQueue
import kotlinx.coroutines.flow.MutableStateFlow

class SampleBuffer {

    @JvmField
    var sink: Any? = null

    @JvmField
    var freeBuffers: Any? = null

    @JvmField
    var freeEntries: Any? = null

    @JvmField
    var entries: Any? = null

    @JvmField
    var tail: Any? = null

    @JvmField
    var capacity: Int = 0

    /**
     * Track mode: three parallel arrays of 32 slots, with capacity counting the filled slots.
     */
    constructor() {
        sink = arrayOfNulls<tw0>(32)
        freeBuffers = FloatArray(32)
        freeEntries = ByteArray(32)
        entries = tm1()
        tail = tm1()
    }

    /**
     * Queue mode: capacity -1 means unbounded.
     */
    constructor(sink: bc2) {
        this.sink = sink
        freeBuffers = ArrayDeque<ParsableBytes>()
        freeEntries = ArrayDeque<ac2>()
        entries = PriorityQueue<ac2>()
        capacity = -1
    }

    /**
     * Leaves every field null and capacity 0.
     */
    constructor(marker: Int)

    fun updateValue(e: Any) {
        val e1 = entries
        entries = e
        // Acts only when the value changes; a null previous value throws.
        if (e1!! != e) {
            val player = (freeEntries as rj0).i
            val intValue = e as Int
            player.S()
            player.l.o.b(40, intValue, 0).b()
            player.m.e(21, xe(intValue, 4))
        }
    }

    /**
     * Samples go straight to the sink when the time is unset, capacity is 0, or the queue is full
     * and timeUs is before the head entry.
     */
    fun enqueue(timeUs: Long, otherSample: ParsableBytes) {
        val freeEntries = freeEntries as ArrayDeque<ac2>
        val entries = entries as PriorityQueue<ac2>
        // -9223372036854775807 marks a time that is not set
        if (timeUs != -9223372036854775807L && capacity != 0 &&
            (capacity == -1 || entries.size < capacity
                    || timeUs >= entries.peek().j)
        ) {
            val freeBuffers = freeBuffers as ArrayDeque<ParsableBytes>
            // Pooled buffers are reused before new ones are allocated.
            val copy = if (freeBuffers.isEmpty()) ParsableBytes()
            else freeBuffers.pop()
            copy.reset(otherSample.bytesLeft())
            val src = otherSample.data
            val off = otherSample.position
            val dst = copy.data
            val dstOff = 0
            val len = copy.bytesLeft()
            System.arraycopy(src, off, dst, dstOff, len)
            // A sample with the same time as the last entry joins that entry instead of making a
            // new one.
            val f = this.tail as ac2?
            if (f != null && timeUs == f.j)
                f.i.add(copy)
            else {
                val entry = if (freeEntries.isEmpty()) ac2() else freeEntries.pop()
                val list = entry.i
                // Pooled entries always arrive empty because evictUntil clears them first.
                RuntimeChecks.checkArgument(timeUs != -9223372036854775807L)
                RuntimeChecks.checkState(list.isEmpty())
                entry.j = timeUs
                list.add(copy)
                entries.add(entry)
                this.tail = entry
                // With capacity 2, a third distinct time evicts the head entry to the sink.
                if (capacity != -1)
                    evictUntil(capacity)
            }
        }
        else
            (sink as bc2).c(timeUs, otherSample)
    }

    /**
     * Flushes head entries in queue order, recycling their buffers and entries.
     */
    fun evictUntil(limit: Int) {
        val entries = entries as PriorityQueue<ac2>
        while (entries.size > limit) {
            val entry = entries.poll()
            val list = entry.i
            for (k in list.indices) {
                (sink as bc2).c(entry.j, list[k])
                (freeBuffers as ArrayDeque<ParsableBytes>).push(list[k])
            }
            list.clear()
            // The tail is dropped once its entry is evicted, so a later sample with that time
            // starts a new entry.
            val f = tail as ac2?
            if (f != null && f.j == entry.j)
                tail = null

            (freeEntries as ArrayDeque<ac2>).push(entry)
        }
    }

    /**
     * Returns a status message, or null after reporting why nothing was placed.
     */
    suspend fun placeOverlay(
        client: ObsRequests,
        spec: OverlaySpec,
        existing: PlacedOverlay?
    ): String? {
        var canvas: CanvasSize? = null
        if (spec.anchor.needsCanvasSize())
            canvas = client.getVideoSettings()
        val anchor = spec.anchor
        var settings = spec.settings
        var x = spec.offsetX
        var y = spec.offsetY
        var position: ObsTransform? = null
        if (!anchor.needsCanvasSize() || canvas != null) {
            // Right and bottom anchors count their offset from the far edge of the canvas
            if (anchor.fromRight)
                // Canvas width 1920 with offset 100 puts x at 1820.
                x = canvas!!.width - x
            val px = x.toDouble()
            if (anchor.fromBottom)
                y = canvas!!.height - y
            val py = y.toDouble()
            val alignment = anchor.alignment
            position =
                ObsTransform(px, py, alignment)
        }
        if (position == null) {
            ExceptionViolation.illegalState(
                "The studio did not report its canvas size, so a right or bottom corner cannot be placed.")
            return null
        }
        if (existing != null) {
            // Without CSS of its own, the overlay takes the studio's default styling
            if (settings.css == null) {
                val css = client.getInputDefaultSettings().css
                if (css == null) {
                    ExceptionViolation.illegalState(
                        "The studio did not report its default styling, so the custom CSS cannot be cleared.")
                    return null
                }
                settings = InputSettings(settings.width, settings.height, settings.source, css)
            }
            // The rename runs first because the later calls address the input by spec.name.
            if (spec.name != existing.inputName)
                client.setInputName(existing.inputName, spec.name)
            client.setInputSettings(spec.name, settings)
            client.setSceneItemTransform(existing.sceneName, existing.itemId, position)
            return "Overlay \"${spec.name}\" saved."
        }
        val itemId = client.createInput(spec.sceneName, spec.name, settings)
        client.setSceneItemTransform(spec.sceneName, itemId, position)
        return "Overlay \"${spec.name}\" added to ${spec.sceneName}."
    }

    /**
     * With capacity 3, removing index 0 shifts items 1 and 2 down and nulls slot 2; all three
     * arrays stay aligned.
     */
    fun removeTrack(tw: tw0) {
        val index = (sink as Array<tw0?>).indexOf(tw)
        if (index >= 0) {
            (sink as Array<tw0?>).copyInto(
                sink as Array<tw0?>,
                index,
                index + 1,
                capacity
            )
            (sink as Array<tw0?>)[capacity - 1] = null
            val weights = freeBuffers as FloatArray
            System.arraycopy(weights, index + 1, weights, index, capacity - (index + 1))
            (freeEntries as ByteArray).copyInto(
                freeEntries as ByteArray,
                index,
                index + 1,
                capacity
            )
            capacity--
        }
    }

    /**
     * Shrinking flushes at once; 0 sends every later sample straight through, and -1 cannot be set
     * here.
     */
    fun setCapacity(cap: Int) {
        RuntimeChecks.checkState(cap >= 0)
        this.capacity = cap
        evictUntil(cap)
    }

    fun reset() {
        // Shares its lock with offer.
        synchronized(entries!!) {
            capacity++
            (freeEntries as MutableStateFlow<Any?>)
                .value = InitialStatus(null, 3)
        }
    }

    fun post(runnable: Runnable) {
        val wrapper = sink as nt2
        // The runnable is dropped when the looper thread is no longer alive.
        if (!wrapper.a.looper.thread.isAlive)
            return
        wrapper.e(runnable)
    }

    fun offer(overlay: BrowserSource, request: OverlayAction) {
        synchronized(entries!!) {
            val pending = ((freeEntries as MutableStateFlow<*>).value as InitialStatus).pending
            // An in-progress pending overlay is never replaced.
            if (pending == null || !pending.saving)
                (freeEntries as MutableStateFlow<Any?>)
                    .value = InitialStatus(OverlayEditorState(overlay, request, false, null), 2)
        }
    }
}
