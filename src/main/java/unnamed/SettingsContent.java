/*
 * Each field is built once, when the class loads. It wraps a SettingsLabelLambda tag in a
 * ComposableLambda with its own key, so the form reuses the same lambda objects across
 * recompositions.
 */
package unnamed;

/** The Anti-Drop form's field labels and hints, in the order the form shows them, and its switch row's spacing. */
public final class SettingsContent {
    private SettingsContent() {
    }

    /**
     * Tags 1 to 7 follow the form's order. The suffixes (tags 4 and 7) come right after the label
     * they pair with.
     */
    public static final ComposableLambda fallbackSceneLabel = new ComposableLambda(-1503497541, false, new SettingsLabelLambda((byte) 1));
    public static final ComposableLambda sourceNameLabel = new ComposableLambda(1217040612, false, new SettingsLabelLambda((byte) 2));
    public static final ComposableLambda bitrateThresholdLabel = new ComposableLambda(-357388285, false, new SettingsLabelLambda((byte) 3));
    public static final ComposableLambda bitrateThresholdSuffix = new ComposableLambda(2063150146, false, new SettingsLabelLambda((byte) 4));
    public static final ComposableLambda offlineSceneLabel = new ComposableLambda(-811278719, false, new SettingsLabelLambda((byte) 5));
    public static final ComposableLambda offlineTimeoutLabel = new ComposableLambda(1609260096, false, new SettingsLabelLambda((byte) 6));
    public static final ComposableLambda offlineTimeoutSuffix = new ComposableLambda(-265168705, false, new SettingsLabelLambda((byte) 7));
    /**
     * Spaces the switch row's children 12 apart, arranged by SpacedByAlignment variant 2.
     */
    public static final Spacing rowArrangement = new Spacing(12.0f, new SpacedByAlignment((byte) 2));
}
