package unnamed;

public final class ResumeContinuation extends Continuation
{
    public Object arg;
    public Object receiver;
    public Object result;
    public SuspendState state;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object arg) {
        this.receiver = arg;
        // Sets the sign bit of label, keeps its lower bits, then re-enters with this continuation.
        this.label |= Integer.MIN_VALUE;
        return StateMachines.continueWith(null, null, null, null, this);
    }
    
    public ResumeContinuation(final ContinuationParam continuationParam) {
        super(continuationParam);
    }
}
