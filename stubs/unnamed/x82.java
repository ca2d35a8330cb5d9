package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for OkHttp's RealCall (obfuscated as x82): the websocket upgrade call, run once. */
public final class x82 {
    public final okhttp3.OkHttpClient client;
    public final okhttp3.Request request;
    public final boolean forWebSocket;
    /** Set once the call has been run. */
    public final AtomicBoolean o = new AtomicBoolean();
    /** Where the call was made, for a leak report. */
    public Object p;
    /** The event listener. */
    public final Object m = okhttp3.EventListener.NONE;

    public x82(okhttp3.OkHttpClient client, okhttp3.Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }
}
