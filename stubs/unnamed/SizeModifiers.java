package unnamed;

/** Stand-in for the UI toolkit's size, padding, aspect-ratio and scroll modifier factories. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static final FillModifier fillMaxWidth = new FillModifier(true, false);
    public static final FillModifier fillMaxSize = new FillModifier(true, true);

    public static Modifier padding(Modifier modifier, float dp) {
        return modifier.then(new Modifier.Padding(dp));
    }

    /**
     * padding(horizontal, vertical) with its defaults mask: bit 0 drops the horizontal padding and
     * bit 1 the vertical one (both default to 0 dp).
     */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        if ((defaults & 1) != 0) {
            horizontal = 0.0f;
        }
        if ((defaults & 2) != 0) {
            vertical = 0.0f;
        }
        return modifier.then(new SymmetricPadding(horizontal, vertical));
    }

    public static Modifier height(Modifier modifier, float dp) {
        return modifier.then(new Height(dp));
    }

    public static Modifier size(Modifier modifier, float dp) {
        return modifier.then(new Modifier.Size(dp));
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio) {
        return modifier.then(new Modifier.AspectRatio(ratio));
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new Modifier.VerticalScroll(state));
    }

    /** The scroll state remembered at this place. */
    public static ScrollState rememberScroll(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new ScrollState();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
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

    /** height(dp): a fixed height in dp. */
    public static final class Height extends Modifier {
        public final float dp;

        Height(float dp) {
            this.dp = dp;
        }
    }
}
