package unnamed;

import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import okio.ByteString;

/**
 * Stand-in for OkHttp's RealWebSocket. Once its upgrade call runs it opens the real websocket
 * through okhttp3's newWebSocket and hands every call on to it.
 */
public final class RealWebSocket implements okhttp3.WebSocket {
    /** The protocols a websocket upgrade may use: HTTP/1.1 only. */
    public static final List<okhttp3.Protocol> ONLY_HTTP1 = Collections.singletonList(okhttp3.Protocol.HTTP_1_1);

    /** How long a closed socket waits for the peer before it is cancelled, ms. */
    public static final long CANCEL_AFTER_CLOSE_MILLIS = 60_000L;

    /** The Sec-WebSocket-Key. */
    public final String key;
    /** The upgrade call. */
    public RealCall call;

    private final okhttp3.Request request;
    private final okhttp3.WebSocketListener listener;
    private volatile okhttp3.WebSocket real;
    private volatile boolean closed;

    public RealWebSocket(okhttp3.internal.concurrent.TaskRunner taskRunner, okhttp3.Request request, okhttp3.WebSocketListener listener, Random random, long pingIntervalMillis,
            long minimumDeflateSize, long closeTimeoutMillis) {
        this.request = request;
        this.listener = listener;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = Base64.getEncoder().encodeToString(nonce);
    }

    /** failWebSocket(e, response): reports the failure to the listener; the socket is then closed. */
    public void failWebSocket(Exception e, okhttp3.Response response) {
        closed = true;
        listener.onFailure(this, e, null);
    }

    void open(okhttp3.OkHttpClient client) {
        if (!closed) {
            real = client.newWebSocket(request, listener);
        }
    }

    @Override
    public okhttp3.Request request() {
        return request;
    }

    @Override
    public long queueSize() {
        okhttp3.WebSocket socket = real;
        return socket == null ? 0 : socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        okhttp3.WebSocket socket = real;
        return socket != null && socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        okhttp3.WebSocket socket = real;
        return socket != null && socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        closed = true;
        okhttp3.WebSocket socket = real;
        return socket != null && socket.close(code, reason);
    }

    @Override
    public void cancel() {
        closed = true;
        okhttp3.WebSocket socket = real;
        if (socket != null) {
            socket.cancel();
        }
    }
}
