package unnamed;

/** Stand-in for the UI toolkit's HorizontalDivider: (modifier, thickness, colour, composer, changed). */
public final class DividerWidget {
    private DividerWidget() {
    }

    public static void show(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-1136264447, LayoutNode.DIVIDER);
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.color = color;
        composer.endNode();
    }
}
