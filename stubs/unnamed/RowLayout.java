package unnamed;

/** Stand-in for the UI toolkit's rowMeasurePolicy: children side by side, spaced and aligned vertically. */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy measurePolicy(Spacing arrangement, AlignmentSpec verticalAlignment, Composer composer, int changed) {
        return new MeasurePolicy(MeasurePolicy.ROW, arrangement, verticalAlignment);
    }

}
