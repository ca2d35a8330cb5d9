package unnamed;

/** Stand-in for the UI toolkit's Dp constants the dialog divider uses: {@code f} its thickness, {@code g} the space above and below it. */
public final class yz {
    public static final float f = 1.0f;
    public static final float g = 8.0f;

    private yz() {
    }
}
