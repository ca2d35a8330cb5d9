package unnamed;

/** Stand-in for OkHttp's Request (obfuscated as se), handing on to okhttp3.Request. */
public final class se {
    public final okhttp3.Request real;
    /** The headers. */
    public final Object c;

    public se(d4 builder) {
        this.real = builder.real.build();
        this.c = new su0(real.headers());
    }

    /** newBuilder(). */
    public d4 e() {
        return new d4(real.newBuilder());
    }
}
