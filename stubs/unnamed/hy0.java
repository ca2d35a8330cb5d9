package unnamed;

/** Stand-in for the upgrade Callback of OkHttp's RealWebSocket (obfuscated as hy0): opens {@code webSocket} once the call runs. */
public final class hy0 {
    public final g92 webSocket;
    public final okhttp3.Request request;

    public hy0(g92 webSocket, okhttp3.Request request) {
        this.webSocket = webSocket;
        this.request = request;
    }
}
