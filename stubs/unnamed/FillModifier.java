package unnamed;

/** Stand-in for the UI toolkit's fillMaxWidth / fillMaxSize modifiers. */
public final class FillModifier extends Modifier {
    public final boolean width;
    public final boolean height;

    public FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
