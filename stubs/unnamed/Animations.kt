package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Stand-in for the animation toolkit's AnimationSpec, of the one kind the callers build: a spring
 * of a damping ratio and a stiffness that settles within visibilityThreshold of its target.
 */
class AnimationSpecValue(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) {
    /** Displacement from the target and velocity, [t] seconds after leaving displacement x0 with velocity v0. */
    fun state(x0: Double, v0: Double, t: Double): DoubleArray {
        val w = sqrt(stiffness.toDouble())
        val z = dampingRatio.toDouble()
        return when {
            z == 1.0 -> {
                val b = v0 + w * x0
                val e = exp(-w * t)
                doubleArrayOf((x0 + b * t) * e, (v0 - w * t * b) * e)
            }
            z < 1.0 -> {
                val a = z * w
                val wd = w * sqrt(1 - z * z)
                val b = (v0 + a * x0) / wd
                val e = exp(-a * t)
                val c = cos(wd * t)
                val s = sin(wd * t)
                doubleArrayOf(e * (x0 * c + b * s), e * ((b * wd - a * x0) * c - (x0 * wd + a * b) * s))
            }
            else -> {
                val s = w * sqrt(z * z - 1)
                val r1 = -z * w + s
                val r2 = -z * w - s
                val c2 = (v0 - r1 * x0) / (r2 - r1)
                val c1 = x0 - c2
                doubleArrayOf(c1 * exp(r1 * t) + c2 * exp(r2 * t), c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t))
            }
        }
    }

    /** Nanoseconds until displacement and velocity both stay within the threshold, to the millisecond. */
    fun durationNanos(x0: Double, v0: Double): Long {
        var ms = 0L
        while (ms < 60_000) {
            val s = state(x0, v0, ms / 1000.0)
            if (abs(s[0]) < visibilityThreshold && abs(s[1]) < visibilityThreshold) break
            ms++
        }
        return ms * 1_000_000
    }
}

/** Stand-in for the animation toolkit's spec builders. */
object AnimationSpecs {
    /** spring with defaults: a set bit of [mask] (1, 2, 4) takes the default of that argument (1, 1500, 0.01). */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): AnimationSpecValue =
        AnimationSpecValue(
            if (mask and 1 != 0) 1.0F else dampingRatio,
            if (mask and 2 != 0) 1500.0F else stiffness,
            (if (mask and 4 != 0) null else visibilityThreshold as Float?) ?: 0.01F,
        )
}

/** Stand-in for the animation toolkit's AnimationVector1D. */
class AnimationVector(@JvmField var value: Float) {
    fun newInstance() = AnimationVector(0.0F)
}

/** Stand-in for the animation toolkit's TwoWayConverter of Float values. */
class VectorConverter(@JvmField val toVector: (Any?) -> AnimationVector)

/** Stand-in for the animation toolkit's shared values. */
object AnimationDefaults {
    @JvmField
    val floatConverter = VectorConverter { AnimationVector(it as Float) }

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** Stand-in for the animation toolkit's AnimationState: the value and velocity of a running animation. */
class AnimationProgress(val converter: VectorConverter, @JvmField var value: Any?, @JvmField var velocityVector: AnimationVector, mask: Int) {
    var isRunning = false
}

/** Stand-in for the animation toolkit's TargetBasedAnimation: from an initial value and velocity to a target under a spec. */
class TargetAnimation(
    val spec: AnimationSpecValue,
    val converter: VectorConverter,
    initialValue: Any?,
    targetValue: Any?,
    initialVelocityVector: AnimationVector,
) {
    private val target = targetValue as Float
    private val x0 = (initialValue as Float - target).toDouble()
    private val v0 = initialVelocityVector.value.toDouble()
    val durationNanos = spec.durationNanos(x0, v0)

    fun isFinished(playTimeNanos: Long) = playTimeNanos >= durationNanos

    fun valueAt(playTimeNanos: Long): Float =
        if (isFinished(playTimeNanos)) target else (target + spec.state(x0, v0, playTimeNanos / 1e9)[0]).toFloat()

    fun velocityAt(playTimeNanos: Long): Float =
        if (isFinished(playTimeNanos)) 0.0F else spec.state(x0, v0, playTimeNanos / 1e9)[1].toFloat()
}

/** Stand-in for the animation toolkit's runner, which plays an animation on the frames of the context's frame clock. */
object AnimationRunner {
    @JvmStatic
    fun durationScale(context: kotlin.coroutines.CoroutineContext): Float = context[DurationScale]?.scaleFactor ?: 1.0F

    /** [animate] for a compiled state machine, which passes its continuation itself. */
    @JvmStatic
    fun animate(state: AnimationProgress, animation: TargetAnimation, startTimeNanos: Long, block: (AnimationProgress) -> Unit, cont: ContinuationParam): Any? =
        suspend { animate(state, animation, startTimeNanos, block) }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * Plays animation into state, calling block after each frame, from startTimeNanos or, when that is
     * Long.MIN_VALUE, from the first frame. Play time runs slower by the duration scale; scale 0 ends at once.
     */
    suspend fun animate(state: AnimationProgress, animation: TargetAnimation, startTimeNanos: Long, block: (AnimationProgress) -> Unit) {
        val clock = FrameClocks.from(coroutineContext)
        val scale = durationScale(coroutineContext)
        var start = startTimeNanos
        state.isRunning = true
        var finished = false
        while (!finished) {
            finished = clock.withFrameNanos { now ->
                if (start == Long.MIN_VALUE) start = now
                val play = if (scale == 0.0F) animation.durationNanos else ((now - start) / scale).toLong()
                state.value = animation.valueAt(play)
                state.velocityVector = AnimationVector(animation.velocityAt(play))
                block(state)
                animation.isFinished(play)
            }
        }
        state.isRunning = false
    }
}

/** Per-frame update of an animation: hands the frame's value and velocity to the update. */
class FrameUpdate(private val update: (Float, Float) -> Unit, val kind: Int) : (AnimationProgress) -> Unit {
    override fun invoke(state: AnimationProgress) = update(state.value as Float, state.velocityVector.value)
}

/** Stand-in for the animation toolkit's Animatable of a Float. */
class AnimatableValue(@JvmField var value: Float) {
    @JvmField
    var velocity = 0.0F

    /** Animates from the current value and velocity to target under spec. */
    suspend fun animateTo(target: Float, spec: AnimationSpecValue) {
        val state = AnimationProgress(AnimationDefaults.floatConverter, value, AnimationVector(velocity), 0)
        val animation = TargetAnimation(spec, AnimationDefaults.floatConverter, value, target, AnimationVector(velocity))
        AnimationRunner.animate(state, animation, Long.MIN_VALUE) {
            value = it.value as Float
            velocity = it.velocityVector.value
        }
    }

    companion object {
        /** animateTo for a compiled state machine, which passes its continuation itself. */
        @JvmStatic
        fun animateTo(animatable: AnimatableValue, target: Any, spec: AnimationSpecValue, cont: ContinuationParam): Any? =
            suspend { animatable.animateTo(target as Float, spec) }.startCoroutineUninterceptedOrReturn(cont)
    }
}

/** Holds the animatable a task animates. */
class AnimatableHolder(@JvmField val animatable: Any)
