package unnamed;

/**
 * Stand-in for Guava's Preconditions.checkArgument with a message template, as the HLS code
 * calls it (value, template, condition): refuses a false condition with the value put in place
 * of %s.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(int value, String template, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }
}
