package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.exp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Stand-in for the foundation's MutatePriority: who may interrupt a running scroll. */
enum class MutatePriority { Default, UserInput, PreventUserInput }

/** Stand-in for the UI toolkit's Velocity: pixels per second in x and y, packed like an offset. */
class Velocity(@JvmField val packed: Long)

/** Stand-in for the foundation's scrollable node: what its gesture coroutines act on. */
class ScrollableNode(@JvmField val scrollingLogic: ScrollingLogic)

/**
 * Stand-in for the foundation's ScrollingLogic: scrolls a ScrollScope along its axis (vertical or
 * horizontal), one scroll at a time. A scroll of equal or higher priority cancels the running one;
 * one of lower priority is refused with a CancellationException.
 */
class ScrollingLogic(val vertical: Boolean, val target: ScrollScope) {
    private val mutex = Mutex()
    private var current: Pair<MutatePriority, Job>? = null

    /** The part of a packed offset (or velocity) along the axis. */
    fun valueAt(offset: Long): Float = Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    /** Scrolls by the axis part of a packed offset; returns the part consumed. */
    fun scrollBy(offset: Long): Float = target.scrollBy(valueAt(offset))

    suspend fun scroll(priority: MutatePriority, block: suspend (ScrollingLogic) -> Unit) = coroutineScope {
        val job = coroutineContext[Job]!!
        synchronized(this@ScrollingLogic) {
            val running = current
            if (running != null && priority < running.first) throw CancellationException("Current scroll had a higher priority")
            running?.second?.cancel()
            current = priority to job
        }
        try {
            mutex.withLock { block(this@ScrollingLogic) }
        } finally {
            synchronized(this@ScrollingLogic) { if (current?.second === job) current = null }
        }
    }

    /** [scroll] for a compiled state machine, which passes its continuation itself. */
    fun scroll(priority: MutatePriority, block: suspend (ScrollingLogic) -> Unit, cont: ContinuationParam): Any? =
        suspend { scroll(priority, block) }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * Flings with a packed velocity: the speed along the axis decays by e^(-4.2 t), scrolling on each
     * frame of the context's frame clock, until it drops below 1 px/s or the scope stops consuming
     * (an edge). Returns the velocity left at the edge, zero when the fling ran out.
     */
    suspend fun fling(velocity: Long): Velocity {
        var speed = valueAt(velocity)
        var atEdge = false
        scroll(MutatePriority.Default) {
            val clock = FrameClocks.from(coroutineContext)
            var last = Long.MIN_VALUE
            while (!atEdge && abs(speed) >= 1.0F) {
                clock.withFrameNanos { now ->
                    if (last != Long.MIN_VALUE) {
                        val decay = exp(-4.2 * (now - last) / 1e9).toFloat()
                        val distance = speed / 4.2F * (1.0F - decay)
                        atEdge = abs(target.scrollBy(distance) - distance) > 0.5F
                        if (!atEdge) speed *= decay
                    }
                    last = now
                }
            }
        }
        val left = if (atEdge) speed.toRawBits().toLong() and 0xffffffffL else 0L
        return Velocity(if (vertical) left else left shl 32)
    }

    /** The end of a drag or wheel scroll: flings with the velocity left (the wheel and touch fling alike here). */
    suspend fun onScrollStopped(velocity: Long, isMouseWheel: Boolean) {
        fling(velocity)
    }

    /** [onScrollStopped] for a compiled state machine, which passes its continuation itself. */
    fun onScrollStopped(velocity: Long, isMouseWheel: Boolean, cont: ContinuationParam): Any? =
        suspend { onScrollStopped(velocity, isMouseWheel) }.startCoroutineUninterceptedOrReturn(cont)

    companion object {
        /** [fling] for a compiled state machine, which passes its continuation itself. */
        @JvmStatic
        fun fling(logic: ScrollingLogic, velocity: Long, cont: ContinuationParam): Any? =
            suspend { logic.fling(velocity) }.startCoroutineUninterceptedOrReturn(cont)
    }
}

/** A scroll block that scrolls by a packed offset (the completion argument is the compiled form's and unused). */
class ScrollByBlock(private val offset: Long, completion: ContinuationParam?) : suspend (ScrollingLogic) -> Unit {
    override suspend fun invoke(logic: ScrollingLogic) {
        logic.scrollBy(offset)
    }
}
