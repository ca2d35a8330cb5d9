package unnamed;

/** Stands in for Compose UI's composition locals (CompositionLocals.kt). */
public final class UiLocals {
    private UiLocals() {
    }

    /** A local that has no default and was not provided: always throws. */
    public static void missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
