package unnamed;

import java.util.List;

/** Stand-in for OkHttpClient.Builder (obfuscated as lu1), handing on to okhttp3.OkHttpClient.Builder. */
public final class lu1 {
    public final okhttp3.OkHttpClient.Builder real;
    /** The event listener factory ({@link ErrorReporter}: no events). */
    public Object e;
    /** The protocols ({@link okhttp3.Protocol} values), or null to keep the client's. */
    public List<okhttp3.Protocol> s;
    /** The route database, dropped when the protocols change. */
    public Object D;

    public lu1(okhttp3.OkHttpClient.Builder real) {
        this.real = real;
    }

    /** build(). */
    public okhttp3.OkHttpClient build() {
        if (e instanceof ErrorReporter) {
            real.eventListener(okhttp3.EventListener.NONE);
        }
        if (s != null) {
            real.protocols(s);
        }
        return real.build();
    }
}
