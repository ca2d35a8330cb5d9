package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the UI toolkit's FlowRow: (modifier, horizontal arrangement, vertical arrangement,
 * overflow, max items, max lines, content (scope, composer, changed), composer, changed, defaults).
 */
public final class FlowLayout {
    private FlowLayout() {
    }

    public static void show(Modifier modifier, Spacing horizontal, Spacing vertical, Object overflow, int maxItemsInEachRow,
                            int maxLines, Function3 content, Composer composer, int changed, int defaults) {
        LayoutNode node = composer.beginNode(1098475987, LayoutNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.FLOW_ROW, (defaults & 2) != 0 ? null : horizontal, null);
        node.modifier = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        content.invoke(RowScope.INSTANCE, composer, 6);
        composer.endNode();
    }
}
