package unnamed;

import android.window.OnBackInvokedDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackCallbackHolder {
    public final Runnable onBackPressed;
    public final Lazy dispatcherLazy;

    /**
     * Reads the dispatcher from the ScopeHolder held by dispatcherLazy on every call.
     */
    public final BackEventDispatcher getDispatcher() {
        return ((ScopeHolder) this.dispatcherLazy.getValue()).dispatcher;
    }

    /**
     * Registers two DispatcherCallbacks on the same dispatcher: first PRIORITY_DEFAULT with
     * priority 1, then PRIORITY_OVERLAY with priority 0.
     */
    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        getDispatcher().enqueueWithPriority(new DispatcherCallback(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1);
        getDispatcher().enqueueWithPriority(new DispatcherCallback(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0);
    }

    public BackCallbackHolder(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
        this.dispatcherLazy = LazyKt.lazy(new ScopeLambda(this, (byte) 28));
    }
}
