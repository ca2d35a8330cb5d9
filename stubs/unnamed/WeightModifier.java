package unnamed;

/** Stand-in for the UI toolkit's RowScope/ColumnScope weight modifier: the share of the free space. */
public final class WeightModifier extends Modifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
