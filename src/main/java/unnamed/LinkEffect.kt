package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The Cloud Streaming screen's effect, restarted whenever the link changes: while linked it runs
 * the sync's status loop (until the effect is cancelled); once unlinked it resets the stream.
 * [owner] is the screen's owner, kept as one of the effect's keys.
 */
class LinkEffect(
    private val linked: Boolean,
    private val owner: Any?,
    private val sync: CloudStreamingSync,
    completion: ContinuationParam?,
    private val tag: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            if (linked) sync.streamLoop() else sync.resetStream()
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
