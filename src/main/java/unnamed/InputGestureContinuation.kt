package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// One continuation class for four gesture actions on the host; label picks which one runs.
class InputGestureContinuation(
    val host: ScrollableNode,
    var amount: Long,
    completion: ContinuationParam,
    val label: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Starts at label 0 with zero amount; the real amount, a velocity, arrives through invoke.
     */
    constructor(host: ScrollableNode, completion: ContinuationParam) : this(host, 0L, completion, 0)

    /**
     * Distinguishes the first resume, which runs the action, from the later resume that delivers
     * its result.
     */
    var resumed = false

    /**
     * Invoke always works on a fresh copy from create, so this instance's amount and resumed flag are
     * never reused.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        when (label.toInt()) {
            0 -> {
                // Label 0 takes its amount from the invoke argument instead of a constructor value.
                val velocity = (value as Velocity).packed
                val continuation = InputGestureContinuation(host, completion as ContinuationParam)
                continuation.amount = velocity
                continuation.invokeSuspend(Unit)
            }

            1 ->
                (create(completion as ContinuationParam, value as CoroutineScope) as InputGestureContinuation).invokeSuspend(Unit)

            2 ->
                (create(completion as ContinuationParam, value as CoroutineScope) as InputGestureContinuation).invokeSuspend(Unit)

            else ->
                (create(completion as ContinuationParam, value as CoroutineScope) as InputGestureContinuation).invokeSuspend(Unit)
        }

    /**
     * Copies keep this instance's amount and label, so labels 1 to 3 repeat the same action on each
     * invoke.
     */
    override fun create(completion: ContinuationParam, value: Any?): ContinuationParam =
        when (label.toInt()) {
            0 ->
                InputGestureContinuation(host, completion)
                    .also { it.amount = (value as Velocity).packed }

            1 ->
                InputGestureContinuation(host, amount, completion, 1)

            2 ->
                InputGestureContinuation(host, amount, completion, 2)

            else ->
                InputGestureContinuation(host, amount, completion, 3)
        }

    /**
     * The first pass runs the action and returns suspended or a finished result; the next pass
     * returns the outcome.
     */
    override fun invokeSuspend(result: Any?): Any? =
        when (label.toInt()) {
            0 ->
                if (resumed) {
                    if (resumed) {
                        CoroutineResults.throwOnFailure(result)
                        result
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    resumed = true
                    // Label 0 hands back whatever the fling returns, and on completion returns the
                    // resumed result unchanged.
                    ScrollingLogic.fling(host.scrollingLogic, amount, this)
                }

            1 ->
                if (resumed) {
                    if (resumed) {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val target = host.scrollingLogic
                    val block = ScrollByBlock(amount, null)
                    // Set before the call so a resume from inside scroll takes the finished branch.
                    resumed = true
                    if (target.scroll(MutatePriority.UserInput, block, this) == COROUTINE_SUSPENDED)
                        COROUTINE_SUSPENDED
                    else
                        Unit
                }

            2 ->
                if (resumed) {
                    if (resumed) {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val target = host.scrollingLogic
                    resumed = true
                    // Labels 2 and 3 make the same call and differ only in this flag.
                    if (target.onScrollStopped(amount, true, this) == COROUTINE_SUSPENDED)
                        COROUTINE_SUSPENDED
                    else
                        Unit
                }

            else ->
                if (resumed) {
                    if (resumed) {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val target = host.scrollingLogic
                    resumed = true
                    if (target.onScrollStopped(amount, false, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
                    else Unit
                }
        }
}
