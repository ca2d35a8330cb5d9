package unnamed;

/** Stand-in for the UI toolkit's AlignmentLine; a horizontal line (a baseline) has a y position. */
public final class y4 {
    public final boolean horizontal;

    public y4(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
