package unnamed;

/**
 * Stand-in for the UI toolkit's MeasurePolicy of the basic layouts: column, row, box and flow row,
 * with their spacing and alignment.
 */
public final class MeasurePolicy {
    public static final int COLUMN = 0;
    public static final int ROW = 1;
    public static final int BOX = 2;
    public static final int FLOW_ROW = 3;

    public final int kind;
    public final Spacing spacing;
    public final AlignmentSpec alignment;

    public MeasurePolicy(int kind, Spacing spacing, AlignmentSpec alignment) {
        this.kind = kind;
        this.spacing = spacing;
        this.alignment = alignment;
    }

    static MeasurePolicy column(Spacing spacing) {
        return new MeasurePolicy(COLUMN, spacing, null);
    }
}
