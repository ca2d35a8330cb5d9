/*
 * Runs the animation and scroll tasks on a deterministic frame clock. runTask builds a task around
 * a continuation that forwards to the caller's and starts it inside runBlocking. TestClock
 * supplies frames 16 ms apart, each after a yield, so the tests can count frames and check the
 * timestamps that get passed on. The tests cover a spring animation to its target, a frame loop
 * that stops when its scope's job is cancelled, a spring scroll through a ScrollScope capped per
 * step, and a zero DurationScale that finishes in one frame.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Starts a compiled suspend lambda of two parameters with receiver, on the caller's continuation. */
suspend fun runTask(make: (ContinuationParam) -> (Any?, Any?) -> Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont ->
        val param = object : ContinuationParam {
            // The task sees the caller's context, so the TestClock and any DurationScale given to
            // runBlocking reach it.
            override val context = cont.context
            override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
        }
        // invoke either returns a value when the task completes without suspending, or the
        // suspension marker, after which the task resumes the caller through param.
        make(param).invoke(receiver, param)
    }

/** A test clock: every frame comes after a yield, 16 ms after the last. */
class TestClock : MonotonicFrameClock() {
    var now = 0L
    var frames = 0

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // Yielding first gives other coroutines in the runBlocking loop a turn before each frame.
        yield()
        // Successive frames get the times 16_000_000, 32_000_000 and 48_000_000 ns, and so on.
        now += 16_000_000
        frames++
        return onFrame(now)
    }
}

class AnimationTest {
    private val spring = AnimationSpecs.spring(0.0F, 0.0F, null, 7)

    @Test
    fun animateToSpringsToTheTarget() {
        val clock = TestClock()
        val animatable = AnimatableValue(0.0F)
        runBlocking(clock) {
            // The task runs with the runBlocking scope as its receiver and reaches the animatable
            // through an AnimatableHolder.
            runTask({ AnimationLoopTask(AnimatableHolder(animatable), 100.0F, spring, it) }, this)
        }
        assertEquals(100.0F, animatable.value, 0.0F)
        assertEquals(0.0F, animatable.velocity, 0.0F)
        // a stiff critically damped spring settles over a few hundred milliseconds
        assertTrue(clock.frames in 10..40)
    }

    @Test
    fun frameLoopRunsWhileTheScopeIsActive() {
        val job = Job()
        // The listener reads the scale 2.0 from this context and receives it on every frame.
        val scope = CoroutineScope(job + DurationScale(2.0F))
        val frames = mutableListOf<Pair<Long, Float>>()
        val listener = FrameListener { time, scale ->
            frames += time to scale
            // Cancelling the job after the third frame ends the loop, which then returns Unit.
            if (frames.size == 3) job.cancel()
        }
        // The receiver is the scope holding the job, not the runBlocking scope, so cancelling the
        // job stops this loop.
        val result = runBlocking(TestClock()) { runTask({ AnimationLoopTask(listener, it) }, scope) }
        assertEquals(listOf(16_000_000L to 2.0F, 32_000_000L to 2.0F, 48_000_000L to 2.0F), frames)
        assertEquals(Unit, result)
    }

    @Test
    fun springScrollCoversTheOffsetAlongItsAxis() {
        val target = AnimationTarget()
        var scrolled = 0.0F
        val steps = mutableListOf<Float>()
        // the scope consumes everything but caps a step at 40 px
        val scope = ScrollScope { delta -> delta.coerceAtMost(40.0F).also { scrolled += it; steps += it } }
        // Packs two floats into one long: 3.0 in the upper 32 bits and 120.0 in the lower; with
        // ScrollingLogic built with true, the assertions show that the lower value, 120, is the
        // one scrolled.
        val offset = (3.0F.toRawBits().toLong() shl 32) or (120.0F.toRawBits().toLong() and 0xffffffffL)
        runBlocking(TestClock()) {
            runTask({ ClassifyOrScrollTask(ScrollingLogic(true, scope), offset, target, it) }, scope)
        }
        assertEquals(120.0F, scrolled, 1e-3F)
        assertEquals(120.0F, target.element, 1e-3F)
        // Three steps of 40 px would cover 120 px, so more than three steps shows the scroll was
        // spread over smaller per-frame amounts.
        assertTrue(steps.size > 3 && steps.all { it <= 40.0F })
    }

    @Test
    fun durationScaleZeroEndsAtOnce() {
        val clock = TestClock()
        val animatable = AnimatableValue(10.0F)
        // With scale 0 the animation reaches the target on its first frame, so exactly one frame
        // is counted.
        runBlocking(clock + DurationScale(0.0F)) { animatable.animateTo(-5.0F, spring) }
        assertEquals(-5.0F, animatable.value, 0.0F)
        assertEquals(1, clock.frames)
    }
}
