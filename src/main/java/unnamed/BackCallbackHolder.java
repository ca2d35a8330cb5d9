package unnamed;

import android.window.OnBackInvokedDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackCallbackHolder {
    public final Runnable onBackPressed;
    public final Lazy dispatcherLazy;

    /**
     * Reads the scope from the ScopeHolder held by dispatcherLazy on every call.
     */
    public final BackEventDispatcher getScope() {
        return ((ScopeHolder) this.dispatcherLazy.getValue()).scope;
    }

    /**
     * Registers two DispatcherCallbacks on the same dispatcher: first 0 with priority 1, then
     * 1000000 with priority 0.
     */
    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        getScope().enqueueWithPriority(new DispatcherCallback(dispatcher, 0), 1);
        getScope().enqueueWithPriority(new DispatcherCallback(dispatcher, 1000000), 0);
    }

    public BackCallbackHolder(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
        this.dispatcherLazy = LazyKt.lazy(new ScopeLambda(this, (byte) 28));
    }
}
