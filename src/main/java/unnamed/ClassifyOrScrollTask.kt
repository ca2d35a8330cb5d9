/*
 * Wraps two single-step suspending bodies in one lambda type selected by mode. invoke copies the
 * template through create, which stores the invoke argument as input: a TextClassifier in mode 0
 * or a ScrollScope in mode 1. invokeSuspend then runs on that copy, so every run shares the
 * receiver, payload and offset given to the constructor. In mode 1 the distance from
 * ScrollingLogic becomes the end of a float spring animation that starts at zero, and each frame's
 * value is forwarded through a ScrollUpdate bound to the scope.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Mode 0 classifies the text in payload at offset through TextClassifierHelper. Mode 1 animates a
 * scroll over the distance ScrollingLogic reports for offset. Each mode issues one suspending call.
 * On resume, the task only rethrows that call's failure.
 */
class ClassifyOrScrollTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Stays false until the single suspending call is issued; any later invokeSuspend call with it
     * true only rethrows a failure and returns Unit.
     */
    var started: Boolean = false
    /**
     * Holds the argument that create copied in from invoke; invokeSuspend casts it to
     * TextClassifier or ScrollScope, depending on mode.
     */
    var input: Any? = null
    val mode: Byte
    /**
     * A TextClassifierHelper in mode 0 and a ScrollingLogic in mode 1; payload is then the
     * CharSequence or the AnimationTarget, respectively.
     */
    val receiver: Any?
    val payload: Any?
    val offset: Long

    constructor(offset: Long, completion: ContinuationParam, helper: TextClassifierHelper, sequence: CharSequence) : super(2, completion) {
        mode = 0
        receiver = helper
        payload = sequence
        this.offset = offset
    }

    constructor(state: ScrollingLogic, offset: Long, target: AnimationTarget, completion: ContinuationParam) : super(2, completion) {
        mode = 1
        receiver = state
        this.offset = offset
        payload = target
    }

    override fun invoke(argument: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (mode.toInt()) {
            0 -> {
                val classifier = argument as TextClassifier
                (create(completion as ContinuationParam, classifier) as ClassifyOrScrollTask).invokeSuspend(unit)
            }
            else -> {
                val scope = argument as ScrollScope
                (create(completion as ContinuationParam, scope) as ClassifyOrScrollTask).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the constructor arguments for the same mode and attaches argument as the new task's input.
     */
    override fun create(completion: ContinuationParam, argument: Any?): ContinuationParam {
        val payload = this.payload
        val receiver = this.receiver
        when (mode.toInt()) {
            0 -> {
                val helper = receiver as TextClassifierHelper
                val sequence = payload as CharSequence
                val task = ClassifyOrScrollTask(offset, completion, helper, sequence)
                task.input = argument
                return task
            }
            else -> {
                val task = ClassifyOrScrollTask(receiver as ScrollingLogic, offset, payload as AnimationTarget, completion)
                task.input = argument
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val payload = this.payload
        val suspended = COROUTINE_SUSPENDED
        val receiver = this.receiver
        val unit = Unit
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val classifier = this.input as TextClassifier
                    val helper = receiver as TextClassifierHelper
                    val sequence = payload as CharSequence
                    this.started = true
                    // The classify result is discarded, so this mode always completes with Unit
                    // unless it suspends.
                    if (helper.classify(sequence, offset, classifier, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val state = receiver as ScrollingLogic
                val started = this.started
                if (started) {
                    if (!started) {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val scope = this.input as ScrollScope
                    // The value ScrollingLogic reports for offset is the animation's end; for
                    // example, a reported 120 animates from 0 to 120.
                    val distance = state.valueAt(offset)
                    val target = payload as AnimationTarget
                    val update = ScrollUpdate(target, state, scope, 13)
                    this.started = true
                    val spec = AnimationSpecs.spring(0.0F, 0.0F, null, 7)
                    val converter = AnimationDefaults.floatConverter
                    val start: Any = 0.0F
                    val end: Any = distance
                    val initialVelocity: Any = 0.0F
                    val toVector = converter.toVector
                    // The start velocity vector comes from converting 0. Only if the converter
                    // returns null is a fresh vector built from the start value used instead.
                    val velocityVector = toVector.invoke(initialVelocity) as AnimationVector?
                    val startVector = velocityVector ?: (toVector.invoke(start) as AnimationVector).newInstance()
                    val animation = TargetAnimation(spec, converter, start, end, startVector)
                    // animate runs frames until the spring settles and passes each value through
                    // FrameUpdate to the ScrollUpdate. Its own return value is replaced by Unit,
                    // and only suspension is passed up.
                    var outcome = AnimationRunner.animate(
                        AnimationProgress(converter, start, startVector, 56),
                        animation,
                        Long.MIN_VALUE,
                        FrameUpdate(update, 24),
                        this
                    )
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
