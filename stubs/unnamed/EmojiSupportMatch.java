package unnamed;

/** Stand-in for the text toolkit's EmojiSupportMatch: the names of its int values. */
public final class EmojiSupportMatch {
    private EmojiSupportMatch() {
    }

    public static String label(int value) {
        switch (value) {
            case 0:
                return "EmojiSupportMatch.Default";
            case 1:
                return "EmojiSupportMatch.None";
            case 2:
                return "EmojiSupportMatch.All";
            default:
                return "Invalid(value=" + value + ')';
        }
    }
}
