/*
 * Keeps a NetworkStatus and an Executor strongly but holds the Listener only through a
 * WeakReference. The holder therefore never keeps the listener reachable, and get() may later
 * return null.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakListenerHolder {
    public final NetworkStatus callbackHolder;
    public final Executor executor;
    public final WeakReference listener;

    public WeakListenerHolder(NetworkStatus callbackHolder, Listener listener, Executor executor) {
        this.callbackHolder = callbackHolder;
        this.listener = new WeakReference(listener);
        this.executor = executor;
    }
}
