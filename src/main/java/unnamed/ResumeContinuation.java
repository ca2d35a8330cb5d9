/*
 * Continuation that stores the resumed result and marks label before re-entering
 * StateMachines.continueWith with itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation
{
    public Object arg;
    public Object resumedValue;
    public Object fallback;
    public SuspendState state;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.resumedValue = result;
        // Setting the sign bit keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return StateMachines.continueWith(null, null, null, null, this);
    }
    
    public ResumeContinuation(final ContinuationParam continuationParam) {
        super(continuationParam);
    }
}
