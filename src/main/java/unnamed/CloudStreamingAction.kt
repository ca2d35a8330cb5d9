/*
 * Bundles ten one-step controller operations into one suspend lambda, picks the operation by mode
 * and runs it against the shared MultiRoleHolder. invoke creates a fresh instance with the same
 * controller and mode and runs it. Modes 0 to 8 map to themselves, and every other mode becomes 9,
 * which falls into the final refresh branch. Each branch sets started before its suspending call,
 * so a resume only rethrows a failure. Modes 0 and 5 send HTTP requests through the controller's
 * API executor and return the parsed CallResult; the other modes discard their call's result and
 * return Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CloudStreamingAction(
    val controller: MultiRoleHolder,
    completion: ContinuationParam?,
    val mode: Byte
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Separates the first run from a resume. A single flag serves all modes because each instance
     * only ever runs one mode.
     */
    var started: Boolean = false

    override fun invoke(completion: Any?): Any? {
        val unit = Unit
        val controller = this.controller
        val continuation = completion as ContinuationParam
        return when (mode.toInt()) {
            // A new instance per call keeps started per invocation, so the same template can be
            // invoked again.
            0 -> CloudStreamingAction(controller, continuation, 0).invokeSuspend(unit)
            1 -> CloudStreamingAction(controller, continuation, 1).invokeSuspend(unit)
            2 -> CloudStreamingAction(controller, continuation, 2).invokeSuspend(unit)
            3 -> CloudStreamingAction(controller, continuation, 3).invokeSuspend(unit)
            4 -> CloudStreamingAction(controller, continuation, 4).invokeSuspend(unit)
            5 -> CloudStreamingAction(controller, continuation, 5).invokeSuspend(unit)
            6 -> CloudStreamingAction(controller, continuation, 6).invokeSuspend(unit)
            7 -> CloudStreamingAction(controller, continuation, 7).invokeSuspend(unit)
            8 -> CloudStreamingAction(controller, continuation, 8).invokeSuspend(unit)
            else -> CloudStreamingAction(controller, continuation, 9).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumed: Any?): Any? {
        var result: Any? = Unit
        val unit = Unit
        val controller = this.controller
        val suspended = COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                var outcome: Any? = resumed
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    val source = controller.api
                    this.started = true
                    val executor = source.executor
                    // The parser passed here decides how the POST response becomes the CallResult
                    // returned to the caller.
                    val parser = ResponseParser(2)
                    // The request's result is returned unchanged, so the caller receives the
                    // CallResult. On resume, the resumed value is returned after the failure
                    // check.
                    outcome = RequestExecutor.request(executor, HttpMethod.POST, "/v1/accounts/cloud-streaming/ingests", parser, this, 4)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Modes 1 and 4 refresh the controller, as does the final branch; the refresh result
            // is dropped and Unit is returned.
            1, 4 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    this.started = true
                    if (controller.refresh(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Modes 2 and 8 reload the controller and complete with Unit.
            2, 8 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    this.started = true
                    if (controller.reload(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Mode 3 closes the sync object of the controller's callback with true and completes
            // with Unit whether or not the close suspends.
            3 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    val callback = controller.callback
                    this.started = true
                    val closed = callback.sync.close(true, this)
                    if ((if (closed !== suspended) unit else closed) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            // Mode 5 sends a DELETE request; a direct result and a resumed one both pass through
            // the NotFound check below.
            5 -> {
                var outcome: Any? = resumed
                val started = this.started
                if (started) {
                    if (!started) {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineResults.throwOnFailure(resumed)
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    val source = controller.api
                    this.started = true
                    val executor = source.executor
                    val parser = ResponseParser(10)
                    outcome = RequestExecutor.request(executor, HttpMethod.DELETE, "/v1/accounts/cloud-streaming/obs-state", parser, this, 4)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // For example, a CallRejected with code NotFound becomes CallOk(Unit). A rejection
                // with any other code, a CallOk or a CallFailed is returned as is.
                var response: Any? = outcome as CallResult?
                // Nothing to delete counts as success.
                if (response is CallRejected && response.code == RejectReason.NotFound) {
                    response = CallOk(unit)
                }
                return response
            }
            // Mode 6 resyncs and mode 7 fetches state; both discard the result and return Unit.
            6 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    this.started = true
                    if (controller.resync(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            7 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    this.started = true
                    if (controller.fetchState(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                // This branch handles mode 9, which invoke assigns to any mode outside 0 to 8.
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineResults.throwOnFailure(resumed)
                    } else {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineResults.throwOnFailure(resumed)
                    this.started = true
                    if (controller.refresh(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
