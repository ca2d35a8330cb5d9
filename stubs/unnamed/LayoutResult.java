package unnamed;

/**
 * Stand-in for the text toolkit's TextLayoutResultProxy: the text field's layout, and the
 * translation between the decoration box and the inner text field placed at coordinates.
 */
public final class LayoutResult {
    public final MultiLayout layout;
    public Coordinates coordinates;

    public LayoutResult(MultiLayout layout) {
        this.layout = layout;
    }

    /** Decoration-box point to inner-field point. */
    public long toLocal(long position) {
        return coordinates == null ? position : Offset.plus(position, Offset.pack(-Offset.x(coordinates.position), -Offset.y(coordinates.position)));
    }

    /** Inner-field point to decoration-box point. */
    public long toPosition(long position) {
        return coordinates == null ? position : Offset.plus(position, coordinates.position);
    }
}
