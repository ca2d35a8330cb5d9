package unnamed;

/** Stand-in for the UI toolkit's AlignmentLine; a horizontal line (a baseline) has a y position. */
public final class AlignmentLine {
    public final boolean horizontal;

    public AlignmentLine(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
