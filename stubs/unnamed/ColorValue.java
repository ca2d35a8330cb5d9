package unnamed;

/** Stands in for Compose's Color: a colour value (ARGB in the upper 32 bits for sRGB; see StateMerger.color). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
