package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The app's card pieces: a titled section card with an optional header beside the title, a
 * label/value row and a status chip; and the fixed texts the OBS cards and the overlay form show.
 */
public final class ObsCard {
    private ObsCard() {
    }

    /** OBS configuration while nothing is loaded yet: a spinner. */
    public static final ComposableLambda n = new ComposableLambda(-1121450270, false, new SettingsLabelLambda((byte) 17));
    /** The reset dialog's title and text. */
    public static final ComposableLambda q = new ComposableLambda(1734541905, false, new SettingsLabelLambda((byte) 25));
    public static final ComposableLambda r = new ComposableLambda(-1573101936, false, new SettingsLabelLambda((byte) 26));
    /** The scene list's inline notice button. */
    public static final ComposableLambda u = new ComposableLambda(-1916433013, false, new ActionDispatcher((byte) 19));
    /** The remove dialog's text. */
    public static final ComposableLambda A = new ComposableLambda(1265843598, false, new SettingsLabelLambda((byte) 27));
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

    /**
     * A card titled title, with header (if any) beside the title and body below. A card with an id
     * can be folded through the selection the screen provides (SelectionLocal): folded, the body is
     * left out, and a Show/Hide button beside the title flips it. Defaults: bit 1 the modifier, bit 3
     * the header.
     */
    public static void section(String title, Modifier modifier, SectionId id, Function2 header, Function2 body, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(id == null ? title.hashCode() : id.ordinal());
        LayoutNode card = composer.beginNode(-1758240123, LayoutNode.LAYOUT);
        card.policy = ColumnLayout.measurePolicy(new Spacing(8.0f, null), composer, 0);
        card.modifier = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        LayoutNode titleRow = composer.beginNode(-1758240124, LayoutNode.LAYOUT);
        titleRow.policy = RowLayout.measurePolicy(new Spacing(8.0f, null), LayoutDefaults.centerVertically, composer, 0);
        TextWidget.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        if ((defaults & 8) == 0 && header != null) {
            header.invoke(composer, 0);
        }
        ItemSelection selection = (ItemSelection) composer.consume(SelectionLocal.local);
        boolean folded = false;
        if (id != null && selection != null) {
            folded = selection.items.contains(id);
            Clock flip = () -> selection.toggle.invoke(id);
            ButtonWidget.textButton(flip, null, true, null, null, null, ComposableLambdas.create(-1758240125, new ActionMenuItem((byte) 4, folded), composer), composer, 0, 0);
        }
        composer.endNode();
        if (!folded) {
            body.invoke(composer, 0);
        }
        composer.endNode();
        composer.end(false);
    }

    public static void g(String title, Modifier modifier, SectionId id, Function2 header, Function2 body, Composer composer, int changed, int defaults) {
        section(title, modifier, id, header, body, composer, changed, defaults);
    }

    /** A row: label, then value. */
    public static void field(String label, String value, Modifier modifier, Composer composer, int changed) {
        LayoutNode row = composer.beginNode(-1102557546, LayoutNode.LAYOUT);
        row.policy = RowLayout.measurePolicy(new Spacing(8.0f, null), LayoutDefaults.centerVertically, composer, 0);
        row.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        TextWidget.text(label, new WeightModifier(1.0f, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
        TextWidget.text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composer.endNode();
    }

    public static void f(String label, String value, Modifier modifier, Composer composer, int changed) {
        field(label, value, modifier, composer, changed);
    }

    public static void infoRow(String label, String value, Modifier modifier, Composer composer, int changed) {
        field(label, value, modifier, composer, changed);
    }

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
}
