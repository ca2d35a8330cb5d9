package unnamed;

/** Stand-in for the UI toolkit's background(colour, shape) modifier. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.then(new Background(color, shape));
    }

    /** Fills the bounds, clipped to the shape, with a packed Color. */
    public static final class Background extends Modifier {
        public final long color;
        public final Object shape;

        Background(long color, Object shape) {
            this.color = color;
            this.shape = shape;
        }
    }
}
