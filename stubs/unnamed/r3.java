package unnamed;

/** Stand-in for OkHttp's Dispatcher.enqueue (obfuscated as r3.K). */
public final class r3 {
    private r3() {
    }

    /** Runs {@code asyncCall}: its websocket is opened through the call's client (the real OkHttp dispatches it). */
    public static void K(Object dispatcher, u82 asyncCall, Object unused1, Object unused2, int mask) {
        asyncCall.callback.webSocket.open(asyncCall.call.client);
    }
}
