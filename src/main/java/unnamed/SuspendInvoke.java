package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendInvoke extends Continuation {
    public Object result;
    public int label;
    public String token;
    public Mutex mutex;
    public final SessionManager manager;

    public SuspendInvoke(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.manager = sessionManager;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit tells onSessionRejected that it is resuming this continuation
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.onSessionRejected(null, this);
    }
}
