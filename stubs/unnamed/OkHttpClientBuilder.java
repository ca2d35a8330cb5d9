package unnamed;

import java.util.List;

/** Stand-in for OkHttpClient.Builder, handing on to okhttp3.OkHttpClient.Builder. */
public final class OkHttpClientBuilder {
    public final okhttp3.OkHttpClient.Builder real;
    /** The event listener factory, or null to keep the client's. */
    public okhttp3.EventListener.Factory eventListenerFactory;
    /** The protocols ({@link okhttp3.Protocol} values), or null to keep the client's. */
    public List<okhttp3.Protocol> protocols;
    /** The route database, dropped when the protocols change. */
    public okhttp3.internal.connection.RouteDatabase routeDatabase;

    public OkHttpClientBuilder(okhttp3.OkHttpClient.Builder real) {
        this.real = real;
    }

    /** build(). */
    public okhttp3.OkHttpClient build() {
        if (eventListenerFactory != null) {
            real.eventListenerFactory(eventListenerFactory);
        }
        if (protocols != null) {
            real.protocols(protocols);
        }
        return real.build();
    }
}
