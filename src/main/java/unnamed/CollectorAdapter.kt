/*
 * Adapts values arriving from upstream before emitting them to a downstream ValueCollector, with
 * mode choosing the conversion. Modes 0 and 4 pass a Set or a Boolean through after a cast, modes
 * 1 and 3 look a value up in a PreferenceMap with a fallback, and mode 2 unwraps a LoadState. Each
 * mode has its own continuation class whose label records whether the downstream emit has been
 * issued. A resume therefore only rethrows the downstream failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * mode is fixed per instance; any value above 3 takes the Boolean pass-through branch.
 */
class CollectorAdapter(
    val downstream: ValueCollector,
    val mode: Byte
) : ValueCollector {

    override fun emit(value: Any?, completion: ContinuationParam): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val continuation: SetEmitContinuation
                // A set Int.MIN_VALUE bit in label marks a continuation that is being resumed.
                // Clearing it and reusing completion restores the saved state. Otherwise a new continuation
                // wraps completion. Every mode uses this pattern.
                if (completion is SetEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    // Example: a resumed continuation arrives with label Int.MIN_VALUE + 1;
                    // removing the bit leaves 1, which selects the resume branch.
                    completion.label -= Int.MIN_VALUE
                    continuation = completion
                } else {
                    continuation = SetEmitContinuation(this, completion)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // The cast throws ClassCastException if upstream sends anything other than
                        // a Set.
                        val set = value as Set<*>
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

            1 -> {
                val continuation: StoredSetContinuation
                if (completion is StoredSetContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label -= Int.MIN_VALUE
                    continuation = completion
                } else {
                    continuation = StoredSetContinuation(this, completion)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // A missing entry under setKey emits EmptySetValue.INSTANCE, so downstream
                        // never receives null here.
                        val stored = (value as PreferenceMap).get(PreferenceKeys.setKey) as Set<*>?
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
                if (completion is StateEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label -= Int.MIN_VALUE
                    continuation = completion
                } else {
                    continuation = StateEmitContinuation(this, completion)
                }
                val result = continuation.result
                val state = continuation.label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineResults.throwOnFailure(result)
                        return unit
                    }
                    // Any label other than 0 or 1 is treated as a resume before invoke.
                    ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // A FailedState rethrows its stored error, and a DataState emits its value.
                    // Pending, final or uninitialized states raise an illegal-state error, and any
                    // other subtype throws NoWhenBranchMatchedException.
                    val loadState = value as LoadState
                    if (loadState is FailedState) {
                        throw loadState.error
                    }
                    if (loadState is DataState) {
                        val data = loadState.value
                        continuation.label = 1
                        return if (downstream.emit(data, continuation) === suspended) suspended else unit
                    }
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
                if (completion is StoredFlagContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label -= Int.MIN_VALUE
                    continuation = completion
                } else {
                    continuation = StoredFlagContinuation(this, completion)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // A missing entry under flagKey counts as true, so an unset flag emits
                        // true.
                        val stored = (value as PreferenceMap).get(PreferenceKeys.flagKey) as Boolean?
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
                if (completion is FlagEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label -= Int.MIN_VALUE
                    continuation = completion
                } else {
                    continuation = FlagEmitContinuation(this, completion)
                }
                val result = continuation.result
                when (continuation.label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // Mode 4 and any higher mode expect a plain Boolean from upstream and
                        // forward it unchanged.
                        val flag = value as Boolean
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
