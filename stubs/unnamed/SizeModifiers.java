package unnamed;

/** Stand-in for the UI toolkit's size, padding, aspect-ratio and scroll modifier factories. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static final FillModifier fillWidth = new FillModifier(true, false);
    public static final FillModifier fillAll = new FillModifier(true, true);

    public static Modifier padding(Modifier modifier, float dp) {
        return modifier.then(new Modifier.Padding(dp));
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

}
