package unnamed;

/**
 * Stands in for the composer's slot reader position that the change-list writer seeks to: start is
 * the reader's current group, end its parent group.
 */
public final class SeekRange {
    public int start;
    public int end;

    public SeekRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
