package unnamed;

/** Stand-in for the text toolkit's TextRange companion: packed ranges (start << 32 | end). */
public final class TextRanges {
    /** The empty range at offset 0 (TextRange.Zero). */
    public static final long ZERO = 0L;
    /** The companion's int constant that SideEffectTask reads and leaves unused. */
    public static final int DEFAULT = 0;

    private TextRanges() {
    }
}
