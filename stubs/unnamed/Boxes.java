package unnamed;

/** Stand-in for the UI toolkit's box measure policy: children stacked, placed by the alignment. */
public final class Boxes {
    private Boxes() {
    }

    public static MeasurePolicy policy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(MeasurePolicy.BOX, null, alignment);
    }
}
