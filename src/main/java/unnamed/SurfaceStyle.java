package unnamed;

/** The look of a settings section: the modifier put on its node. */
public final class SurfaceStyle {
    public final Modifier modifier;

    public SurfaceStyle(Modifier modifier) {
        this.modifier = modifier;
    }
}
