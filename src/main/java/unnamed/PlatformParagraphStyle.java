/*
 * An immutable value holding a font-padding flag and an emoji-support match code. equals and
 * hashCode use both fields. toString shows the match code through EmojiSupportMatch.label.
 * defaultStyle and the no-argument constructor both hold 0 and false, so they compare equal.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle defaultStyle = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle that = (PlatformParagraphStyle) other;
        return this.includeFontPadding == that.includeFontPadding && this.emojiSupportMatch == that.emojiSupportMatch;
    }

    public final int hashCode() {
        // Example: emojiSupportMatch 0 with includeFontPadding false gives 0 + 1237 * 31 = 38347.
        // The same value with true gives 0 + 1231 * 31 = 38161.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    public final String toString() {
        String matchLabel = EmojiSupportMatch.label(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + matchLabel + ')';
    }

    /**
     * The arguments come in the reverse order of the fields: match code first, then the padding
     * flag.
     */
    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }
}
