package unnamed;

/** Stand-in for OkHttp's Platform (obfuscated as n12): {@code n12.a} is the platform in use (plain JVM/Android). */
public final class n12 {
    public static final n12 a = new n12();

    private n12() {
    }
}
