package unnamed

/**
 * Stand-in for kotlinx.coroutines' FlowCollector as the compiled files call it: emit takes the
 * caller's continuation and returns the value or COROUTINE_SUSPENDED.
 */
interface ValueCollector {
    fun emit(value: Any?, completion: ContinuationParam): Any?
}
