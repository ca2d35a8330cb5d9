package unnamed;

/** Stands in for Compose UI's Android composition locals (AndroidCompositionLocals). */
public final class AndroidLocals {
    private AndroidLocals() {
    }

    /** A local that has no default and was not provided: always throws. */
    public static void missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
