package unnamed;

/**
 * The app's status chip, and the fixed texts the OBS cards and the overlay form show (the section
 * card and the label/value row are Widgets.section and Widgets.infoRow).
 */
public final class ObsCard {
    private ObsCard() {
    }

    /** OBS configuration while nothing is loaded yet: a spinner. */
    public static final ComposableLambda configLoadingContent = new ComposableLambda(-1121450270, false, new SettingsLabelLambda((byte) 17));
    /** The reset dialog's title and text. */
    public static final ComposableLambda resetDialogTitle = new ComposableLambda(1734541905, false, new SettingsLabelLambda((byte) 25));
    public static final ComposableLambda resetDialogText = new ComposableLambda(-1573101936, false, new SettingsLabelLambda((byte) 26));
    /** The scene list's inline notice button. */
    public static final ComposableLambda sceneNoticeDismissContent = new ComposableLambda(-1916433013, false, new ActionDispatcher((byte) 19));
    /** The remove dialog's text. */
    public static final ComposableLambda removeDialogText = new ComposableLambda(1265843598, false, new SettingsLabelLambda((byte) 27));
    public static final ComposableLambda titleLabel = new ComposableLambda(-1419370522, false, new SettingsLabelLambda((byte) 18));
    public static final ComposableLambda sourceLabel = new ComposableLambda(-1066374331, false, new SettingsLabelLambda((byte) 19));
    public static final ComposableLambda widthLabel = new ComposableLambda(-1891106148, false, new SettingsLabelLambda((byte) 20));
    public static final ComposableLambda heightLabel = new ComposableLambda(1306908227, false, new SettingsLabelLambda((byte) 21));
    public static final ComposableLambda descriptionLabel = new ComposableLambda(-1389264566, false, new SettingsLabelLambda((byte) 22));
    public static final ComposableLambda offsetXLabel = new ComposableLambda(772530625, false, new SettingsLabelLambda((byte) 23));
    public static final ComposableLambda offsetYLabel = new ComposableLambda(-29513534, false, new SettingsLabelLambda((byte) 24));
    public static final ComposableLambda loadOverlaysContent = new ComposableLambda(-2083393911, false, new ActionDispatcher((byte) 14));
    public static final ComposableLambda addOverlayContent = new ComposableLambda(1590148616, false, new ActionDispatcher((byte) 20));
    public static final ComposableLambda dismissNoticeContent = new ComposableLambda(-488316617, false, new ActionDispatcher((byte) 18));

    /** A chip showing text in the colour of its tone. */
    public static void statusChip(String text, StatusTone tone, Modifier modifier, Composer composer, int changed) {
        LayoutNode chip = composer.beginNode(-1363254180, LayoutNode.TEXT);
        chip.text = text;
        chip.color = toneColor(tone);
        chip.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.endNode();
    }

    // Off grey, Busy amber, On green, Bad red; colours packed as the UI's Color (ARGB in the high 32 bits).
    private static long toneColor(StatusTone tone) {
        switch (tone) {
            case Busy:
                return 0xFFB26A00L << 32;
            case On:
                return 0xFF2E7D32L << 32;
            case Bad:
                return 0xFFC62828L << 32;
            default:
                return 0xFF616161L << 32;
        }
    }

    /** The extra-ingest list with another limit (ResponseParser kind 24 gives 0: no more may be added). */
    public static IngestList withIndex(IngestList list, int maxIngests) {
        return new IngestList(maxIngests, list.ingests);
    }
}
