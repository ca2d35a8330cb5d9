package unnamed;

/**
 * Stand-in for the UI toolkit's Color: colours are packed longs, an sRGB colour with its ARGB in
 * the high 32 bits. {@code e} is blue; {@code h} is the class's stability flag.
 */
public final class gu {
    public static final int h = 0;
    public static final long e = 0xFF0000FFL << 32;

    private gu() {
    }
}
