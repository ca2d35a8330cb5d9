package unnamed;

/** The look of a panel: the modifier put on its node. */
public final class PanelStyle {
    public final Modifier modifier;

    public PanelStyle(Modifier modifier) {
        this.modifier = modifier;
    }
}
