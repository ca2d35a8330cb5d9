package unnamed;

import kotlin.jvm.functions.Function2;

/** The settings screens' row and section wrappers over the UI stand-in. */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** The title and the spec's text on one row. */
    public static void titledRow(String title, LabelSpec spec, Modifier modifier, Composer composer, int changed) {
        Widgets.infoRow(title, spec.text, modifier, composer, changed);
    }

    /** A column node with the modifier and the style's modifier holding the content. */
    public static void section(Modifier modifier, SurfaceStyle style, Function2 content, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(1105326473, LayoutNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.COLUMN, new Spacing(8.0f, null), null);
        Modifier own = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.modifier = style.modifier == null ? own : own.then(style.modifier);
        content.invoke(composer, 6);
        composer.endNode();
    }
}
