package unnamed;

/** Stand-in for the UI toolkit's Color constants the icons use: the default fill is opaque black. */
public final class ColorValues {
    public static final long defaultFill = 0xFF000000L << 32;

    private ColorValues() {
    }
}
