package unnamed;

/** Stand-in for the text toolkit's SelectionAdjustment companion. */
public final class Defaults {
    /** Character adjustment: the selection ends where the handle's character offset is. */
    public static final SelectionAdjustment DEFAULT_MARKER = (text, selection) -> selection;

    private Defaults() {
    }
}
