package unnamed;

/** Stand-in for the UI toolkit's size modifiers: {@code a} is fillMaxWidth, {@code b} height(dp). */
public final class hm2 {
    public static final FillModifier a = SizeModifiers.fillWidth;

    private hm2() {
    }

    public static Modifier b(Modifier modifier, float dp) {
        return modifier.then(new Height(dp));
    }

    /** height(dp): a fixed height in dp. */
    public static final class Height extends Modifier {
        public final float dp;

        Height(float dp) {
            this.dp = dp;
        }
    }
}
