package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope

/**
 * Stand-in for the UI toolkit Owner's textInputSession (on the host view AndroidComposeView): one input session
 * at a time. A new session cancels the running one, then runs [session] (a compiled suspend
 * block of (scope, continuation)) in its own scope until it is cancelled; it never returns.
 */
suspend fun AndroidComposeView.textInputSession(session: (Any?, Any?) -> Any?): Nothing = coroutineScope {
    val previous = inputSession
    inputSession = coroutineContext[Job]
    previous?.cancelAndJoin()
    val scope: CoroutineScope = this
    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        session.invoke(scope, object : ContinuationParam {
            override val context: CoroutineContext
                get() = cont.context

            override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
        })
    }
    throw IllegalStateException("A text input session returned")
}
