package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stand-in for the UI toolkit's MonotonicFrameClock: a coroutine-context element that runs a
 * function at the next frame with the frame's time in nanoseconds.
 */
abstract class MonotonicFrameClock : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    abstract suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    /** [withFrameNanos] for a compiled state machine, which passes its continuation itself. */
    fun withFrame(task: FrameTask, cont: ContinuationParam): Any? =
        suspend { withFrameNanos(task) }.startCoroutineUninterceptedOrReturn(cont)

    companion object Key : CoroutineContext.Key<MonotonicFrameClock>
}

/** Stand-in for the UI toolkit's access to the frame clock of a coroutine context. */
object FrameClocks {
    @JvmStatic
    fun from(context: CoroutineContext): MonotonicFrameClock =
        context[MonotonicFrameClock] ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")
}

/** Stand-in for the UI toolkit's MotionDurationScale: how much slower (or faster) animations run; 0 ends them at once. */
class DurationScale(val scaleFactor: Float) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

/** Called on each frame of a frame loop with the frame time and the duration scale. */
fun interface FrameListener {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}

/** One frame of a frame loop: hands the frame time and the loop's duration scale to the listener. */
class FrameTask(private val listener: FrameListener, private val scale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = listener.onFrame(frameTimeNanos, scale)
}
