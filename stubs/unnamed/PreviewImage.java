package unnamed;

import okio.ByteString;

/**
 * Stand-in for the app's PreviewImage class as ObsRemoteConnector uses it: variant 11
 * is a WebSocketListener handing every event on to {@code target} (a listener); variant 12 is the
 * handle of an opened socket, handing every call on to {@code target} (the socket).
 */
public final class PreviewImage extends okhttp3.WebSocketListener implements okhttp3.WebSocket {
    public final Object target;
    public final byte variant;

    public PreviewImage(Object target, byte variant) {
        this.target = target;
        this.variant = variant;
    }

    private okhttp3.WebSocketListener listener() {
        return (okhttp3.WebSocketListener) target;
    }

    private okhttp3.WebSocket socket() {
        return (okhttp3.WebSocket) target;
    }

    @Override
    public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
        listener().onOpen(webSocket, response);
    }

    @Override
    public void onMessage(okhttp3.WebSocket webSocket, String text) {
        listener().onMessage(webSocket, text);
    }

    @Override
    public void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
        listener().onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
        listener().onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
        listener().onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
        listener().onFailure(webSocket, t, response);
    }

    @Override
    public okhttp3.Request request() {
        return socket().request();
    }

    @Override
    public long queueSize() {
        return socket().queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket().send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket().send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket().close(code, reason);
    }

    @Override
    public void cancel() {
        socket().cancel();
    }
}
