/*
 * Runs one of two coroutine bodies, chosen by mode. Mode 0 animates the holder's animatable toward
 * a target float using a given spec. Mode 1 repeatedly waits for frames from the frame clock in
 * the context and hands each frame to a FrameTask built from a listener and the context's duration
 * scale. invoke builds a fresh task through create and starts that copy, so the instance used as a
 * template is never run itself. The started flag separates a first run from a resume, and in mode
 * 1 the holder and value fields carry the scope and scale across each suspension.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class AnimationLoopTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set just before each suspending call, so a later invokeSuspend call is treated as a resume
     * rather than a fresh start.
     */
    var started: Boolean = false
    val mode: Byte
    /**
     * In mode 0 this is the AnimatableHolder. In mode 1 it is the CoroutineScope, kept
     * across suspensions.
     */
    val target: Any?
    var holder: Any? = null
    var value: Float = 0.0F

    /**
     * Mode 0 keeps the animatable holder in holder, the target float in value and the animation
     * spec in target.
     */
    constructor(animatableHolder: AnimatableHolder, targetValue: Float, spec: AnimationSpecValue, completion: ContinuationParam) : super(2, completion) {
        mode = 0
        holder = animatableHolder
        value = targetValue
        target = spec
    }

    /**
     * Mode 1 keeps the listener in target; holder stays null until create stores the scope there.
     */
    constructor(listener: FrameListener, completion: ContinuationParam) : super(2, completion) {
        mode = 1
        target = listener
    }

    override fun invoke(argument: Any?, completion: Any?): Any? {
        val unit = Unit
        val scope = argument as CoroutineScope
        val continuation = completion as ContinuationParam
        return when (mode.toInt()) {
            0 -> (create(continuation, scope) as AnimationLoopTask).invokeSuspend(unit)
            else -> (create(continuation, scope) as AnimationLoopTask).invokeSuspend(unit)
        }
    }

    override fun create(completion: ContinuationParam, argument: Any?): ContinuationParam {
        val target = this.target
        when (mode.toInt()) {
            // Mode 0 ignores argument. Mode 1 keeps it as the scope for the frame loop.
            0 -> return AnimationLoopTask(this.holder as AnimatableHolder, value, target as AnimationSpecValue, completion)
            else -> {
                val task = AnimationLoopTask(target as FrameListener, completion)
                task.holder = argument
                return task
            }
        }
    }

    override fun invokeSuspend(lastResult: Any?): Any? {
        var result: Any? = Unit
        val target = this.target
        val suspended = COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(lastResult)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(lastResult)
                    // The result of animateTo is not returned; once the animation ends, either
                    // directly or on resume, this task yields Unit.
                    val animatable = (this.holder as AnimatableHolder).animatable as AnimatableValue
                    val boxed: Any = this.value
                    val spec = target as AnimationSpecValue
                    this.started = true
                    if (AnimatableValue.animateTo(animatable, boxed, spec, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val started = this.started
                val scale: Float
                val scope: CoroutineScope
                if (started) {
                    if (!started) {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scale = this.value
                    scope = this.holder as CoroutineScope
                    CoroutineResults.throwOnFailure(lastResult)
                } else {
                    CoroutineResults.throwOnFailure(lastResult)
                    scope = this.holder as CoroutineScope
                    // The duration scale is read once on first entry and restored from value on
                    // each resume, so every frame task in one run gets the same scale.
                    scale = AnimationRunner.durationScale(scope.coroutineContext)
                }
                // Runs one frame task per frame while the scope stays active.
                while (AnimationDefaults.isActive(scope)) {
                    val listener = target as FrameListener
                    val task = FrameTask(listener, scale)
                    // These fields are written before withFrame because a suspension leaves this
                    // method, and the next resume rebuilds scope and scale from them.
                    this.holder = scope
                    this.value = scale
                    this.started = true
                    val context = this.context
                    // When withFrame finishes without suspending, the loop goes straight on to the
                    // next frame; after a resume, control re-enters above and the loop checks
                    // isActive again.
                    if (FrameClocks.from(context).withFrame(task, this) === suspended) {
                        result = suspended
                        break
                    }
                }
                return result
            }
        }
    }
}
