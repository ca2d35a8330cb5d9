package unnamed;

/** Stand-in for the HTTP client's platform (OkHttp's Platform on Android), held by RuntimeConfig.instance. */
public final class RuntimeSettings {
}
