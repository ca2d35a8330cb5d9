package unnamed;

/** Stand-in for the UI toolkit's columnMeasurePolicy: children one below the other, spaced by the arrangement. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy measurePolicy(Spacing arrangement, Composer composer, int changed) {
        return MeasurePolicy.column(arrangement);
    }

}
