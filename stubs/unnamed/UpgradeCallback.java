package unnamed;

/** Stand-in for the upgrade Callback of OkHttp's RealWebSocket: opens {@code webSocket} once the call runs. */
public final class UpgradeCallback {
    public final RealWebSocket webSocket;
    public final okhttp3.Request request;

    public UpgradeCallback(RealWebSocket webSocket, okhttp3.Request request) {
        this.webSocket = webSocket;
        this.request = request;
    }
}
