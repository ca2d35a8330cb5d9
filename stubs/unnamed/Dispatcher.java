package unnamed;

/** Stand-in for OkHttp's Dispatcher.enqueue. */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** Runs {@code asyncCall}: its websocket is opened through the call's client (the real OkHttp dispatches it). */
    public static void enqueue(okhttp3.Dispatcher dispatcher, AsyncCall asyncCall) {
        asyncCall.callback.webSocket.open(asyncCall.call.client);
    }
}
