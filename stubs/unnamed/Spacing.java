package unnamed;

/** Stand-in for the UI toolkit's Arrangement: spacedBy(space) between children, or Start (no space). */
public final class Spacing {
    public static final Spacing start = new Spacing(0f, null);

    public final float space;
    public final Object alignment;

    public Spacing(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
