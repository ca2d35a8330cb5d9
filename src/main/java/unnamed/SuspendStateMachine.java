/*
 * Continuation for StateMachines.runStateMachine. On resume it records the outcome in result, sets
 * the top bit of label, and calls runStateMachine with five null arguments and itself. The many
 * Object fields are plain slots with no logic in this class.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendStateMachine extends Continuation {
    public Object lastValue;
    public Object cachedValue;
    public Object context;
    public Function1 flow;
    public Object state;
    public Object key;
    public Object scope;
    public Object value;
    public Object handle;
    public Object result;
    public int label;

    public SuspendStateMachine(ContinuationParam completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return StateMachines.runStateMachine(null, null, null, null, null, this);
    }
}
