package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendInvoke extends Continuation {
    public Object result;
    public int suspendLabel;
    public String key;
    public Mutex state;
    public final SessionManager invoker;

    public SuspendInvoke(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.invoker = sessionManager;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells onSessionRejected that it is resuming this continuation
        // rather than starting a new call.
        this.suspendLabel |= Integer.MIN_VALUE;
        return this.invoker.onSessionRejected(null, this);
    }
}
