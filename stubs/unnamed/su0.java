package unnamed;

/** Stand-in for OkHttp's Headers (obfuscated as su0), handing on to okhttp3.Headers. */
public final class su0 {
    public final okhttp3.Headers real;

    public su0(okhttp3.Headers real) {
        this.real = real;
    }

    /** The last value of header {@code name}, or null. */
    public String a(String name) {
        return real.get(name);
    }
}
