package unnamed;

/** Stand-in for the UI toolkit's LayoutCoordinates of the inner text field: its packed position in the decoration box. */
public final class Coordinates {
    public final long position;

    public Coordinates(long position) {
        this.position = position;
    }
}
