package unnamed;

/** Stand-in for Kotlin's StringsKt as the decompiled files call it. */
public final class Strings {
    private Strings() {
    }

    /** The text without its leading and trailing whitespace (Kotlin's CharSequence.trim()). */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
