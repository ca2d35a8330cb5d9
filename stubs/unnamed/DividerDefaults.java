package unnamed;

/** Stand-in for the UI toolkit's Dp constants the dialog divider uses: {@code THICKNESS} its thickness, {@code VERTICAL_SPACE} the space above and below it. */
public final class DividerDefaults {
    public static final float THICKNESS = 1.0f;
    public static final float VERTICAL_SPACE = 8.0f;

    private DividerDefaults() {
    }
}
