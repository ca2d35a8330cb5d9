package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for the UI toolkit's effect coroutines: effect blocks and flow collectors run as
 * coroutines on the main thread (the main looper).
 */
object EffectJobs {
    private val main by lazy { Handler(Looper.getMainLooper()).asCoroutineDispatcher("ui") }

    /** Runs a compiled suspend block (scope, continuation) in a new coroutine on the main thread. */
    @JvmStatic
    fun launch(block: Function2<Any?, Any?, Any?>): Job = CoroutineScope(main).launch {
        val scope: CoroutineScope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(scope, ParamContinuation(cont)) }
    }

    /** Hands every value of the flow to sink, on the main thread. */
    @JvmStatic
    fun collect(flow: StateFlow<*>, sink: Function1<Any?, Any?>): Job = CoroutineScope(main).launch {
        flow.collect { sink.invoke(it) }
    }

    private class ParamContinuation(val outer: kotlin.coroutines.Continuation<Any?>) : ContinuationParam {
        override val context: CoroutineContext
            get() = outer.context

        override fun resumeWith(result: Result<Any?>) = outer.resumeWith(result)
    }
}
