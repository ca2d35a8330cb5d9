package unnamed;

/** Stand-in for OkHttp's Request.Builder (obfuscated as d4), handing on to okhttp3.Request.Builder. */
public final class d4 {
    public final okhttp3.Request.Builder real;

    /** A new builder ({@code variant} is the obfuscated class's constructor tag). */
    public d4(byte variant) {
        this(new okhttp3.Request.Builder());
    }

    public d4(okhttp3.Request.Builder real) {
        this.real = real;
    }

    /** url(String): ws/wss URLs are taken as OkHttp takes them. */
    public d4 B(String url) {
        real.url(url);
        return this;
    }

    /** header(name, value), replacing any earlier value. */
    public d4 t(String name, String value) {
        real.header(name, value);
        return this;
    }
}
