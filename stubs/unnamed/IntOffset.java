package unnamed;

/** Stand-in for the UI toolkit's IntOffset equality on packed offsets. */
public final class IntOffset {
    private IntOffset() {
    }

    public static boolean equal(long offset, long other) {
        return offset == other;
    }
}
