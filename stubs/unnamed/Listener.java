package unnamed;

/** Stand-in for Media3's NetworkTypeObserver.Listener: told the new network type. */
public interface Listener {
    void onNetworkTypeChanged(int networkType);
}
