package unnamed;

/**
 * Stand-in for the UI toolkit's IntSize: a width and a height packed in a long, the width in the
 * upper half and the height in the lower half.
 */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    /** Whether two packed sizes are equal. */
    public static boolean same(long a, long b) {
        return a == b;
    }
}
