package unnamed;

/** Stand-in for the UI toolkit's IntSize equality on packed sizes. */
public final class IntSize {
    private IntSize() {
    }

    public static boolean equal(long size, long other) {
        return size == other;
    }
}
