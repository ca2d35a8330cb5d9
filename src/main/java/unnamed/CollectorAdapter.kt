package unnamed

/**
 * Maps each upstream value before passing it to downstream. Mode 0 passes a Set, mode 1 reads
 * setKey from a PreferenceMap, and mode 2 unwraps a LoadState. Mode 3 reads flagKey, and any other
 * mode passes a Boolean.
 */
class CollectorAdapter(
    val downstream: ValueCollector,
    val mode: Byte
) : ValueCollector {

    override fun emit(o: Any?, d: ContinuationParam): Any? {
        val unit = Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val continuation: SetEmitContinuation
                // A set Int.MIN_VALUE bit in label marks a continuation that is being resumed.
                // Clearing it and reusing d restores the saved state. Otherwise a new continuation
                // wraps d. Every mode uses this pattern.
                if (d is SetEmitContinuation && (d.label and Int.MIN_VALUE) != 0) {
                    d.label -= Int.MIN_VALUE
                    continuation = d
                } else {
                    continuation = SetEmitContinuation(this, d)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val set = o as Set<*>
                        continuation.label = 1
                        // Label is set to 1 before emitting, so a resume lands in branch 1, which
                        // only rethrows a downstream failure.
                        return if (downstream.emit(set, continuation) === suspended) suspended else unit
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            1 -> {
                val continuation: StoredSetContinuation
                if (d is StoredSetContinuation && (d.label and Int.MIN_VALUE) != 0) {
                    d.label -= Int.MIN_VALUE
                    continuation = d
                } else {
                    continuation = StoredSetContinuation(this, d)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // A missing key emits the empty set rather than null, so downstream always
                        // receives a Set.
                        val stored = (o as PreferenceMap).get(PreferenceKeys.setKey) as Set<*>?
                        val set = stored ?: EmptySetValue.INSTANCE
                        continuation.label = 1
                        return if (downstream.emit(set, continuation) === suspended) suspended else unit
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            2 -> {
                val continuation: StateEmitContinuation
                if (d is StateEmitContinuation && (d.label and Int.MIN_VALUE) != 0) {
                    d.label -= Int.MIN_VALUE
                    continuation = d
                } else {
                    continuation = StateEmitContinuation(this, d)
                }
                val result = continuation.result
                val state = continuation.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineResults.throwOnFailure(result)
                        return unit
                    }
                    ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val loadState = o as LoadState
                    if (loadState is FailedState) {
                        // A failed load rethrows its error into the collector, ending collection.
                        throw loadState.error
                    }
                    if (loadState is DataState) {
                        val value = loadState.value
                        continuation.label = 1
                        return if (downstream.emit(value, continuation) === suspended) suspended else unit
                    }
                    // Pending, final and uninitialized states raise illegalState if they reach
                    // this point. A LoadState subtype not listed here fails through
                    // noBranchMatched.
                    if (loadState !is ReadPendingState && loadState !is FinalState && loadState !is UninitializedState) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        ExceptionViolation.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
                return null
            }

            3 -> {
                val continuation: StoredFlagContinuation
                if (d is StoredFlagContinuation && (d.label and Int.MIN_VALUE) != 0) {
                    d.label -= Int.MIN_VALUE
                    continuation = d
                } else {
                    continuation = StoredFlagContinuation(this, d)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val stored = (o as PreferenceMap).get(PreferenceKeys.flagKey) as Boolean?
                        val flag = stored ?: true
                        continuation.label = 1
                        return if (downstream.emit(flag, continuation) === suspended) suspended else unit
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            else -> {
                val continuation: FlagEmitContinuation
                if (d is FlagEmitContinuation && (d.label and Int.MIN_VALUE) != 0) {
                    d.label -= Int.MIN_VALUE
                    continuation = d
                } else {
                    continuation = FlagEmitContinuation(this, d)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // A non-Boolean value fails the cast with ClassCastException.
                        val flag = o as Boolean
                        continuation.label = 1
                        return if (downstream.emit(flag, continuation) === suspended) suspended else unit
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
