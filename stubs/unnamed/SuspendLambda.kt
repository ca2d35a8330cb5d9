package unnamed

/**
 * Stand-in for the Kotlin runtime's SuspendLambda: a suspend lambda of [arity] parameters, whose
 * `invoke` makes a fresh instance through [create] and runs it.
 */
abstract class SuspendLambda(@JvmField val arity: Int, completion: ContinuationParam?) : Continuation(completion) {
    open fun create(d: ContinuationParam): ContinuationParam =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(d: ContinuationParam, o: Any?): ContinuationParam =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")
}
