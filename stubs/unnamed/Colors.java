package unnamed;

/**
 * Stand-in for the UI toolkit's Color constants: colours are packed longs, an sRGB colour with its
 * ARGB in the high 32 bits.
 */
public final class Colors {
    public static final long BLUE = 0xFF0000FFL << 32;

    private Colors() {
    }
}
