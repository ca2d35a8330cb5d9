package unnamed;

/** Stand-in for the text toolkit's TextRange companion: packed ranges (start << 32 | end). */
public final class TextRanges {
    /** The empty range at offset 0 (TextRange.Zero). */
    public static final long ZERO = 0L;

    private TextRanges() {
    }
}
