package unnamed;

/** Stand-in for the UI toolkit's semantics node as bounds ordering sees it: its bounds in the window. */
public final class LayoutItem {
    private final Bounds bounds;

    public LayoutItem(Bounds bounds) {
        this.bounds = bounds;
    }

    public Bounds bounds() {
        return bounds;
    }
}
