package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for OkHttp's RealCall: the websocket upgrade call, run once. */
public final class RealCall {
    public final okhttp3.OkHttpClient client;
    public final okhttp3.Request request;
    public final boolean forWebSocket;
    /** Set once the call has been run. */
    public final AtomicBoolean executed = new AtomicBoolean();
    /** Where the call was made, for a leak report. */
    public Object callStackTrace;
    /** The event listener. */
    public final okhttp3.EventListener eventListener = okhttp3.EventListener.NONE;

    public RealCall(okhttp3.OkHttpClient client, okhttp3.Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }
}
