package unnamed;

/** Stand-in for the UI toolkit's SolidColor brush: a fill of one colour. */
public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
