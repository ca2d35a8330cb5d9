package unnamed;

/** Stand-in for OkHttpClient (obfuscated as mu1), handing on to okhttp3.OkHttpClient. */
public final class mu1 {
    public final okhttp3.OkHttpClient real;
    /** The dispatcher. */
    public final Object a;
    /** The task runner. */
    public final Object D;
    /** Ping interval, ms. */
    public final long z;
    /** Smallest websocket message compressed, bytes. */
    public final long B;
    /** Websocket close timeout, ms. */
    public final long A;

    public mu1(okhttp3.OkHttpClient real) {
        this.real = real;
        this.a = real.dispatcher();
        this.D = real;
        this.z = real.pingIntervalMillis();
        this.B = real.minWebSocketMessageToCompress();
        this.A = 60_000L;
    }

    /** Builds the client that {@code builder} describes. */
    public mu1(lu1 builder) {
        this(builder.build());
    }

    /** newBuilder(). */
    public lu1 a() {
        return new lu1(real.newBuilder());
    }
}
