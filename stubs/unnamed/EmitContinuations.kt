package unnamed

/**
 * Stand-in for the compiled continuations of CollectorAdapter.emit, one per mode: each keeps the resumed value and the label, marks the label as resuming (sign
 * bit) and re-enters emit with itself.
 */
abstract class EmitContinuation(@JvmField val owner: CollectorAdapter, d: ContinuationParam?) : Continuation(d) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}

class SetEmitContinuation(owner: CollectorAdapter, d: ContinuationParam?) : EmitContinuation(owner, d)

class StoredSetContinuation(owner: CollectorAdapter, d: ContinuationParam?) : EmitContinuation(owner, d)

class StateEmitContinuation(owner: CollectorAdapter, d: ContinuationParam?) : EmitContinuation(owner, d)

class StoredFlagContinuation(owner: CollectorAdapter, d: ContinuationParam?) : EmitContinuation(owner, d)

class FlagEmitContinuation(owner: CollectorAdapter, d: ContinuationParam?) : EmitContinuation(owner, d)
