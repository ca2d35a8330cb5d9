package unnamed;

/** Stand-in for the UI toolkit's outlined thrower: a state that must not happen. */
public final class e71 {
    private e71() {
    }

    public static void n() {
        throw new IllegalStateException();
    }
}
