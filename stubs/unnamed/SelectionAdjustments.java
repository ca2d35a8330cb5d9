package unnamed;

/** Stand-in for the text toolkit's SelectionAdjustment companion. */
public final class SelectionAdjustments {
    /** Character adjustment: the selection ends where the handle's character offset is. */
    public static final SelectionAdjustment CHARACTER = (text, selection) -> selection;

    private SelectionAdjustments() {
    }
}
