package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/**
 * Stand-in for the point that the suspend calls of StateMachines wait on: a one-shot answer, kept in a kotlinx.coroutines CompletableDeferred.
 * A waiter before the answer is suspended and resumed with it; a waiter after gets it at once.
 */
class SuspendState {
    private val answer = CompletableDeferred<Any?>()

    fun await(completion: ContinuationParam): Any? {
        val wait: suspend () -> Any? = { answer.await() }
        return wait.startCoroutineUninterceptedOrReturn(completion)
    }

    fun answer(value: Any?) {
        answer.complete(value)
    }
}
