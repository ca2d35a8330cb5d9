/*
 * Drives one request cycle for a session as a labelled state machine. It runs fetchAction and
 * passes the resulting CallResult through the sync object of the controller's callback. It then
 * posts a success or failure action for the session and runs afterAction. If access was refused as
 * not entitled, it closes the sync object, and it finally posts ResponseParser(29). label records
 * which of the four suspension points a resume returns to, while callback and notEntitled hold the
 * values needed after a suspension. If the sync object's session id no longer matches sessionId
 * after handling, the task returns without posting anything.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CloudStreamingResultTask(
    val controller: MultiRoleHolder,
    val fetchAction: (Any?) -> Any?,
    val sessionId: Long,
    val afterAction: (Any?) -> Any?,
    val onSuccess: (Any?, Any?) -> Any?,
    val successCallback: (Any?) -> Any?,
    val onFailure: (Any?, Any?) -> Any?,
    val failureState: StatusState,
    completion: ContinuationParam?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Holds the controller's callback across the fetchAction suspension, so the result is handed
     * to the same sync object that was current at the start.
     */
    var callback: ActionCallback? = null
    /**
     * Set to 1 when a rejection maps to NotEntitled. It is saved before afterAction so that a
     * resume at label 3 still knows whether to close.
     */
    var notEntitled: Int = 0
    /**
     * 0 means fresh, 1 after fetchAction, 2 after handle, 3 after afterAction and 4 after the
     * close; any other value is rejected as a resume before invoke.
     */
    var label: Byte = 0

    override fun invoke(completion: Any?): Any? {
        val continuation = completion as ContinuationParam
        return CloudStreamingResultTask(
            controller, fetchAction, sessionId, afterAction, onSuccess, successCallback, onFailure, failureState, continuation
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        var notEntitledFlag: Int
        // Resume after the close: the final ResponseParser(29) is posted whether the close failed
        // or succeeded.
        if (state == 4) {
            try {
                CoroutineResults.throwOnFailure(resumed)
            } catch (e: Throwable) {
                controller.postResult(sessionId, ResponseParser(29))
                throw e
            }
            controller.postResult(sessionId, ResponseParser(29))
            return unit
        }
        if (state == 3) {
            notEntitledFlag = this.notEntitled
            try {
                CoroutineResults.throwOnFailure(resumed)
            } catch (e: Throwable) {
                controller.postResult(sessionId, ResponseParser(29))
                throw e
            }
        } else {
            val submitted: Any?
            when (state) {
                2 -> {
                    CoroutineResults.throwOnFailure(resumed)
                    submitted = resumed
                }
                0, 1 -> {
                    val holder: ActionCallback?
                    val fetched: Any?
                    if (state == 1) {
                        holder = this.callback
                        CoroutineResults.throwOnFailure(resumed)
                        fetched = resumed
                    } else {
                        CoroutineResults.throwOnFailure(resumed)
                        holder = controller.callback
                        this.callback = holder
                        label = 1
                        fetched = fetchAction.invoke(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    val fetchedResult = fetched as CallResult
                    // Cleared here because later states read controller.callback again instead of
                    // this field.
                    this.callback = null
                    label = 2
                    submitted = holder!!.sync.handle(fetchedResult, this)
                    if (submitted === suspended) {
                        return suspended
                    }
                }
                else -> {
                    ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val result = submitted as CallResult
            // A newer session has started meanwhile; drop this result.
            if (sessionId != controller.callback.sync.sessionId) {
                return unit
            }
            when (result) {
                is CallOk -> {
                    controller.postResult(sessionId, ResultAction(onSuccess, successCallback, result, 4))
                    notEntitledFlag = 0
                }
                is CallRejected -> {
                    val status = StreamUtils.toErrorKind(result.code)
                    // Example: a rejection whose code maps to AccessError.NotEntitled sets the
                    // flag to 1, so the close at label 4 runs after afterAction.
                    notEntitledFlag = if (status == AccessError.NotEntitled) 1 else 0
                    controller.postResult(sessionId, ErrorAction(onFailure, failureState, status, result, 0))
                }
                is CallFailed -> {
                    controller.postResult(sessionId, ResultAction(onFailure, failureState, result, 5))
                    notEntitledFlag = 0
                }
                is CallUnauthorized, is CallSkipped -> notEntitledFlag = 0
                else -> {
                    throw NoWhenBranchMatchedException()
                    return null
                }
            }
            // From here on, every failure posts ResponseParser(29) before rethrowing, so the
            // session's closing post also happens on error; failures in fetchAction or handle are
            // outside these try blocks.
            try {
                this.callback = null
                this.notEntitled = notEntitledFlag
                label = 3
                if (afterAction.invoke(this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                controller.postResult(sessionId, ResponseParser(29))
                throw e
            }
        }
        try {
            if (notEntitledFlag != 0) {
                val holder = controller.callback
                this.callback = null
                this.notEntitled = notEntitledFlag
                label = 4
                val closed = holder.sync.close(true, this)
                if ((if (closed !== suspended) unit else closed) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            controller.postResult(sessionId, ResponseParser(29))
            throw e
        }
        controller.postResult(sessionId, ResponseParser(29))
        return unit
    }
}
