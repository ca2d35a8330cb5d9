package unnamed;

/** Stand-in for the UI toolkit's IntSize equality on packed sizes. */
public final class j31 {
    private j31() {
    }

    public static boolean a(long size, long other) {
        return size == other;
    }
}
