package unnamed;

/**
 * Stand-in for the UI toolkit's LookaheadCapablePlaceable: a placeable that is also the measure
 * scope of its modifier. {@code isPlacingForAlignment} is set while it is placed only to read an alignment line.
 */
public abstract class LookaheadCapablePlaceable extends Placeable {
    public boolean isPlacingForAlignment;

    /** The position of alignmentLine in this placeable, or Integer.MIN_VALUE when it has none. */
    public abstract int calculateAlignmentLine(AlignmentLine alignmentLine);
}
