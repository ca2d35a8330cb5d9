/*
 * Checks that establishTextInputSession starts a session block only on an attached node with no
 * chained interceptor in its locals. It also checks that a new session on the same node cancels
 * the running one. Session acts as the raw (scope, continuation) block and logs its start and end,
 * so each test reads the order of events from the shared log.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextInputSessionTest {
    private class Node : ModifierNode()

    /** A session block as compiled code passes it: (scope, continuation). */
    private class Session(val log: MutableList<String>, val name: String) : Function2<Any?, Any?, Any?> {
        /**
         * Starts the body undispatched on the calling thread, so the start is logged before invoke
         * returns. Once the body parks in awaitCancellation, the call returns the suspended
         * marker.
         */
        override fun invoke(scope: Any?, cont: Any?): Any? {
            val body: suspend (Any?) -> Nothing = {
                log += "$name started in ${if (it is CoroutineScope) "scope" else it}"
                try { awaitCancellation() } finally { log += "$name ended" }
            }
            @Suppress("UNCHECKED_CAST")
            return body.startCoroutineUninterceptedOrReturn(scope, cont as Continuation<Nothing>)
        }
    }

    private fun node(attached: Boolean, locals: PersistentHashMap = PersistentHashMap.EMPTY): Node {
        val layoutNode = UiLayoutNode()
        layoutNode.owner = AndroidComposeView(RuntimeEnvironment.getApplication())
        layoutNode.locals = locals
        return Node().also { it.attached = attached; it.layoutNode = layoutNode }
    }

    @Test
    fun sessionRunsOnAttachedNodeUntilANewSessionReplacesIt() = runBlocking {
        val log = mutableListOf<String>()
        val node = node(attached = true)
        val first = launch { establishTextInputSession(node, Session(log, "first")) }
        // Lets the launched job run up to its suspension, so the first session has logged its
        // start.
        yield()
        assertEquals(listOf("first started in scope"), log)
        val second = launch { establishTextInputSession(node, Session(log, "second")) }
        // The first job ends only because the second session cancelled it, and the log shows that
        // end before the second start.
        first.join()
        yield()
        assertTrue(first.isCancelled)
        assertEquals(listOf("first started in scope", "first ended", "second started in scope"), log)
        // The second session waits for cancellation forever, so without this runBlocking would
        // never return.
        second.cancel()
    }

    @Test
    fun unattachedNodeOrInterceptorStartsNothing() = runBlocking<Unit> {
        val log = mutableListOf<String>()
        val detached = assertThrows(IllegalStateException::class.java) {
            // assertThrows takes a plain lambda, so the suspending call gets its own runBlocking.
            runBlocking { establishTextInputSession(node(attached = false), Session(log, "s")) }
        }
        assertEquals("establishTextInputSession called from an unattached node", detached.message)
        val intercepted = PersistentHashMap.EMPTY.putEntry(LocalChainedPlatformTextInputInterceptor, LocalValue(Any()))
        assertThrows(IllegalStateException::class.java) {
            runBlocking { establishTextInputSession(node(true, intercepted), Session(log, "s")) }
        }
        // Neither refused call reached the block, so nothing was logged.
        assertTrue(log.isEmpty())
    }
}
