package unnamed;

/** The look of a clickable frame (AccountLinkContent variant 2): the modifier put on its node. */
public final class FrameStyle {
    public final Modifier modifier;

    public FrameStyle(Modifier modifier) {
        this.modifier = modifier;
    }
}
