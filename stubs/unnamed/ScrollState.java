package unnamed;

/** Stand-in for the UI toolkit's ScrollState: the scroll offset of a scrolling layout, in pixels. */
public final class ScrollState {
    public int value;
}
