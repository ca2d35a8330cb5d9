package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Stand-in for the back-handling library's platform input: a callback registered on the window's
 * OnBackInvokedDispatcher at a platform priority, passing back presses to its event dispatcher.
 */
public final class DispatcherCallback implements OnBackInvokedCallback {
    public final OnBackInvokedDispatcher platformDispatcher;
    public final int platformPriority;
    public BackEventDispatcher owner;
    public int priority;

    public DispatcherCallback(OnBackInvokedDispatcher platformDispatcher, int platformPriority) {
        this.platformDispatcher = platformDispatcher;
        this.platformPriority = platformPriority;
    }

    public void attach(BackEventDispatcher owner, int priority) {
        this.owner = owner;
        this.priority = priority;
        platformDispatcher.registerOnBackInvokedCallback(platformPriority, this);
    }

    @Override
    public void onBackInvoked() {
        owner.dispatchBack(priority);
    }
}
