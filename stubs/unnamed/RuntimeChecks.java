package unnamed;

/** Stand-in for Media3's Assertions: a failed check throws. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
