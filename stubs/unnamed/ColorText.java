package unnamed;

/**
 * Stand-in for the UI toolkit's Color text form: a packed sRGB colour (ARGB in the high 32 bits)
 * written as its components from 0 to 1 and its colour space.
 */
public final class ColorText {
    private ColorText() {
    }

    public static String of(long value) {
        float alpha = ((value >>> 56) & 0xff) / 255f;
        float red = ((value >>> 48) & 0xff) / 255f;
        float green = ((value >>> 40) & 0xff) / 255f;
        float blue = ((value >>> 32) & 0xff) / 255f;
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ", sRGB IEC61966-2.1)";
    }
}
