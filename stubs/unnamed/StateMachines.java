package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the owners of ResumeContinuation and SuspendStateMachine, whose suspend functions
 * these are. Each asks for an answer, waits on a SuspendState for it, and is
 * re-entered by its continuation (sign bit set on label) when the answer comes.
 */
public final class StateMachines {
    private StateMachines() {
    }

    /**
     * Hands arg to onAsk, waits for the state's answer and returns it, or fallback when the answer is
     * null. The resumed value arrives in the continuation's resumedValue field.
     */
    public static Object continueWith(SuspendState state, Object arg, Function1 onAsk, Object fallback, ContinuationParam completion) {
        ResumeContinuation continuation;
        if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResumeContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResumeContinuation(completion);
        }
        Object answer = continuation.resumedValue;
        switch (continuation.label) {
            case 0:
                CoroutineResults.throwOnFailure(answer);
                onAsk.invoke(arg);
                continuation.state = state;
                continuation.arg = arg;
                continuation.fallback = fallback;
                continuation.label = 1;
                answer = state.await(continuation);
                if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return answer;
                }
                break;
            case 1:
                CoroutineResults.throwOnFailure(answer);
                break;
            default:
                ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
        return answer != null ? answer : continuation.fallback;
    }

    /**
     * Returns cachedValue when there is one. Otherwise hands key to onAsk, waits for the state's
     * answer and returns it mapped through flow, kept as the machine's lastValue.
     */
    public static Object runStateMachine(SuspendState state, Object key, Function1 flow, Object cachedValue, Function1 onAsk, ContinuationParam completion) {
        SuspendStateMachine machine;
        if (completion instanceof SuspendStateMachine && (((SuspendStateMachine) completion).label & Integer.MIN_VALUE) != 0) {
            machine = (SuspendStateMachine) completion;
            machine.label -= Integer.MIN_VALUE;
        } else {
            machine = new SuspendStateMachine(completion);
        }
        Object value = machine.result;
        switch (machine.label) {
            case 0:
                CoroutineResults.throwOnFailure(value);
                if (cachedValue != null) {
                    return cachedValue;
                }
                onAsk.invoke(key);
                machine.state = state;
                machine.key = key;
                machine.flow = flow;
                machine.label = 1;
                value = state.await(machine);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            case 1:
                CoroutineResults.throwOnFailure(value);
                break;
            default:
                ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
        machine.value = value;
        machine.lastValue = machine.flow.invoke(value);
        return machine.lastValue;
    }
}
