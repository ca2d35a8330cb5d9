package unnamed;

/** Stand-in for the UI toolkit's scope handed to a divider-like content lambda: {@code color} is the colour to draw it in (a packed Color). */
public final class DividerScope {
    public final long color;

    public DividerScope(long color) {
        this.color = color;
    }
}
