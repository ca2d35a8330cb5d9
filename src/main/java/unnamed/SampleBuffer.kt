/*
 * SampleBuffer keeps six untyped fields whose meaning depends on which constructor filled them,
 * and each method casts them to the types it needs. After the no-argument constructor, the fields
 * are three parallel per-track arrays that removeTrack compacts. After the SeiConsumer
 * constructor, enqueue, evictUntil and setCapacity use them as a reorder queue of timed sample
 * groups with pooled buffers, draining into the sink. The other methods read the fields as other
 * types that a caller must have stored there first, and placeOverlay uses no fields at all.
 */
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

    constructor() {
        // Slot i of each array describes one track, and capacity counts how many slots are in use,
        // starting from zero.
        sink = arrayOfNulls<TrackSlot>(32)
        freeBuffers = FloatArray(32)
        freeEntries = ByteArray(32)
        entries = TrackSlotCompanion()
        tail = TrackSlotCompanion()
    }

    constructor(sink: SeiConsumer) {
        this.sink = sink
        freeBuffers = ArrayDeque<ParsableBytes>()
        freeEntries = ArrayDeque<SampleSeiMessages>()
        entries = PriorityQueue<SampleSeiMessages>()
        // A capacity of -1 means unbounded, so enqueue never evicts until setCapacity sets a
        // limit.
        capacity = -1
    }

    constructor(marker: Int)

    /**
     * Stores the value and acts only when it differs from the previous one; previous!! throws if
     * entries was still null.
     */
    fun updateValue(value: Any) {
        val previous = entries
        entries = value
        if (previous!! != value) {
            val player = (freeEntries as PlayerHolder).player
            val intValue = value as Int
            player.verifyApplicationThread()
            player.internalPlayer.handler.obtainMessage(40, intValue, 0).sendToTarget()
            player.listeners.sendEvent(21, ListenerEvent(intValue, 4))
        }
    }

    /**
     * A sample is queued only if its time is set, capacity is not zero, and there is room or it is
     * not older than the queue head; otherwise it goes straight to the sink. For example, with
     * capacity 2 and queued times 100 and 200, a sample at 50 is consumed at once, while one at
     * 150 is queued and eviction then emits 100.
     */
    fun enqueue(timeUs: Long, otherSample: ParsableBytes) {
        val freeEntries = freeEntries as ArrayDeque<SampleSeiMessages>
        val entries = entries as PriorityQueue<SampleSeiMessages>
        // -9223372036854775807 marks a time that is not set
        if (timeUs != -9223372036854775807L && capacity != 0 &&
            (capacity == -1 || entries.size < capacity
                    || timeUs >= entries.peek().presentationTimeUs)
        ) {
            val freeBuffers = freeBuffers as ArrayDeque<ParsableBytes>
            // A pooled buffer is reset to the source's remaining size, so the copy holds exactly
            // the bytes from the source's current position onward.
            val copy = if (freeBuffers.isEmpty()) ParsableBytes()
            else freeBuffers.pop()
            copy.reset(otherSample.bytesLeft())
            val src = otherSample.data
            val off = otherSample.position
            val dst = copy.data
            val dstOff = 0
            val len = copy.bytesLeft()
            System.arraycopy(src, off, dst, dstOff, len)
            // Only a sample whose time matches the most recently created entry joins it; equal
            // times that are not consecutive get separate entries.
            val last = this.tail as SampleSeiMessages?
            if (last != null && timeUs == last.presentationTimeUs)
                last.nalBuffers.add(copy)
            else {
                val entry = if (freeEntries.isEmpty()) SampleSeiMessages() else freeEntries.pop()
                val list = entry.nalBuffers
                RuntimeChecks.checkArgument(timeUs != -9223372036854775807L)
                RuntimeChecks.checkState(list.isEmpty())
                entry.presentationTimeUs = timeUs
                list.add(copy)
                entries.add(entry)
                this.tail = entry
                if (capacity != -1)
                    evictUntil(capacity)
            }
        }
        else
            (sink as SeiConsumer).consume(timeUs, otherSample)
    }

    /**
     * Polls queue heads until the size is within limit, sends each buffer to the sink, and returns
     * buffers and entries to the pools.
     */
    fun evictUntil(limit: Int) {
        val entries = entries as PriorityQueue<SampleSeiMessages>
        while (entries.size > limit) {
            val entry = entries.poll()
            val list = entry.nalBuffers
            for (k in list.indices) {
                (sink as SeiConsumer).consume(entry.presentationTimeUs, list[k])
                (freeBuffers as ArrayDeque<ParsableBytes>).push(list[k])
            }
            // The list is emptied here because enqueue checks that a recycled entry has an empty
            // list.
            list.clear()
            val last = tail as SampleSeiMessages?
            if (last != null && last.presentationTimeUs == entry.presentationTimeUs)
                // Dropping tail stops a later sample with the same time from being appended to
                // this recycled entry.
                tail = null

            (freeEntries as ArrayDeque<SampleSeiMessages>).push(entry)
        }
    }

    /**
     * The canvas size is fetched only for right or bottom anchors. For example, with width 1920
     * and offsetX 20 from the right, x becomes 1900.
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
            // The rename comes first, because the settings update addresses the input by its new
            // name.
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
     * Only the first matching slot is removed. For example, with capacity 3, removing index 0
     * shifts slots 1 and 2 down, clears slot 2, and leaves capacity at 2.
     */
    fun removeTrack(track: TrackSlot) {
        val index = (sink as Array<TrackSlot?>).indexOf(track)
        if (index >= 0) {
            (sink as Array<TrackSlot?>).copyInto(
                sink as Array<TrackSlot?>,
                index,
                index + 1,
                capacity
            )
            (sink as Array<TrackSlot?>)[capacity - 1] = null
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
     * Eviction runs at once, so the queue shrinks to the new limit, and a limit of 0 drains it and
     * makes enqueue bypass the queue.
     */
    fun setCapacity(cap: Int) {
        RuntimeChecks.checkState(cap >= 0)
        this.capacity = cap
        evictUntil(cap)
    }

    /**
     * The counter bump and the new state are published together under the lock that offer also
     * takes.
     */
    fun reset() {
        synchronized(entries!!) {
            capacity++
            (freeEntries as MutableStateFlow<Any?>)
                .value = InitialStatus(null, 3)
        }
    }

    fun post(runnable: Runnable) {
        val wrapper = sink as SystemHandlerWrapper
        // Runnables posted after the handler's looper thread has died are dropped silently.
        if (!wrapper.handler.looper.thread.isAlive)
            return
        wrapper.post(runnable)
    }

    fun offer(overlay: BrowserSource, request: OverlayAction) {
        synchronized(entries!!) {
            val pending = ((freeEntries as MutableStateFlow<*>).value as InitialStatus).pending
            // A pending edit that is still saving is never replaced by a new request.
            if (pending == null || !pending.saving)
                (freeEntries as MutableStateFlow<Any?>)
                    .value = InitialStatus(OverlayEditorState(overlay, request, false, null), 2)
        }
    }
}
