package unnamed;

/** Stand-in for the UI toolkit's IntOffset equality on packed offsets. */
public final class c31 {
    private c31() {
    }

    public static boolean a(long offset, long other) {
        return offset == other;
    }
}
