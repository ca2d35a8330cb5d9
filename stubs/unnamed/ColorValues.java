package unnamed;

/** Stand-in for the UI toolkit's Color constants the icons use: the default fill is opaque black. */
public final class ColorValues {
    public static final long defaultFill = 0xFF000000L << 32;

    private ColorValues() {
    }

    /** The UI toolkit's Color(argb): an sRGB colour packed with the ARGB value in the high 32 bits (also UiState.g). */
    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
