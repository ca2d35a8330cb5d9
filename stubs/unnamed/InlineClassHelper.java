package unnamed;

/** Stand-in for the UI toolkit's InlineClassHelper, its outlined thrower: a state that must not happen. */
public final class InlineClassHelper {
    private InlineClassHelper() {
    }

    public static void throwIllegalStateException() {
        throw new IllegalStateException();
    }
}
