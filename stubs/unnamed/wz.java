package unnamed;

/** Stand-in for the UI toolkit's scope handed to a divider-like content lambda: {@code c} is the colour to draw it in (a packed Color). */
public final class wz {
    public final long c;

    public wz(long c) {
        this.c = c;
    }
}
