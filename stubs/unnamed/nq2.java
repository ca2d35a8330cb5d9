package unnamed;

/** Stand-in for Kotlin's StringsKt (obfuscated as nq2): the text helpers the files call. */
public final class nq2 {
    private nq2() {
    }

    /** indexOf(other, startIndex, ignoreCase). */
    public static int z0(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().indexOf(other, startIndex);
        }
        return text.toString().toLowerCase(java.util.Locale.ROOT).indexOf(other.toLowerCase(java.util.Locale.ROOT), startIndex);
    }

    /** replaceRange(startIndex, endIndex, replacement). */
    public static CharSequence H0(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        if (endIndex < startIndex) {
            throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
        }
        return new StringBuilder().append(text, 0, startIndex).append(replacement).append(text, endIndex, text.length());
    }

    /** isBlank(): empty or only whitespace. */
    public static boolean C0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** take(n): the first n characters (all when shorter). */
    public static String M0(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }
}
