package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Media3's NetworkTypeObserver: the current network type (5 = 4G, 10 = 5G
 * non-standalone, as NetworkTypeListener sets it) and the listeners told of a change, each held
 * weakly with the executor it is told on; a collected listener is dropped.
 */
public final class NetworkStatus {
    public final CopyOnWriteArrayList<WeakListenerHolder> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public void setNetworkType(int networkType) {
        if (this.networkType == networkType) {
            return;
        }
        this.networkType = networkType;
        for (WeakListenerHolder holder : listeners) {
            Listener listener = (Listener) holder.listener.get();
            if (listener == null) {
                listeners.remove(holder);
            } else {
                holder.executor.execute(() -> listener.onNetworkTypeChanged(networkType));
            }
        }
    }
}
