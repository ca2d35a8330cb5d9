package unnamed;

/** Stand-in for the UI toolkit's precondition helper: a failed precondition throws IllegalArgumentException. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
