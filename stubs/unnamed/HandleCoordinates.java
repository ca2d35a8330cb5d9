package unnamed;

/** Stand-in for the selection manager's coordinate adjustment of a handle position. */
public final class HandleCoordinates {
    private HandleCoordinates() {
    }

    /** A handle sits on the bottom edge of its line: one pixel up puts the packed point inside the line. */
    public static long getAdjustedCoordinates(long position) {
        return Offset.pack(Offset.x(position), Offset.y(position) - 1.0F);
    }
}
