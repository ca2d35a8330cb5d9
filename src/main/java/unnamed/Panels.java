package unnamed;

import kotlin.jvm.functions.Function3;

/** The app's panel wrapper over the UI stand-in. */
public final class Panels {
    private Panels() {
    }

    /** A column node with the style's modifier holding the content, composed in the scope. */
    public static void panel(PanelScope scope, PanelStyle style, Function3 content, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-1527010472, LayoutNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.COLUMN, new Spacing(8.0f, null), null);
        node.modifier = style.modifier == null ? EmptyModifier.INSTANCE : style.modifier;
        content.invoke(scope, composer, 6);
        composer.endNode();
    }
}
