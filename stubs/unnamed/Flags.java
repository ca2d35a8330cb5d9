package unnamed;

/**
 * Stand-in for the UI runtime's updateChangedFlags:
 * the change bits a restart passes when it calls its composable again. The stand-in composes every
 * body (shouldExecute is always true), so the bits pass through as they are.
 */
public final class Flags {
    private Flags() {
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
