package unnamed;

/** Stands in for the UI runtime's internal-error helper: a broken runtime invariant throws IllegalStateException. */
public final class Check {
    private Check() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
