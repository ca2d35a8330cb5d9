package unnamed;

/**
 * Stand-in for the UI toolkit's padding(horizontal, vertical) with its defaults mask: bit 0 drops
 * the horizontal padding and bit 1 the vertical one (both default to 0 dp).
 */
public final class lk {
    private lk() {
    }

    public static Modifier F(Modifier modifier, float horizontal, float vertical, int defaults) {
        if ((defaults & 1) != 0) {
            horizontal = 0.0f;
        }
        if ((defaults & 2) != 0) {
            vertical = 0.0f;
        }
        return modifier.then(new SymmetricPadding(horizontal, vertical));
    }

    /** padding(horizontal, vertical) in dp. */
    public static final class SymmetricPadding extends Modifier {
        public final float horizontal;
        public final float vertical;

        SymmetricPadding(float horizontal, float vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
