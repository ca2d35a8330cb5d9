package unnamed;

/**
 * Stand-in for the UI toolkit's Icon: (icon, content description, modifier, tint, composer,
 * changed). The host view shows a plain placeholder shape described by the content description.
 */
public final class IconView {
    private IconView() {
    }

    public static void show(VectorIcon icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-126890956, LayoutNode.ICON);
        node.text = contentDescription;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.endNode();
    }
}
