package unnamed;

/** Stand-in for the UI toolkit's Box without content ({@code show}: modifier, composer, changed): an empty box the modifier sizes and paints. */
public final class EmptyBox {
    private EmptyBox() {
    }

    public static void show(Modifier modifier, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-211209833, LayoutNode.LAYOUT);
        node.policy = Boxes.policy(AlignmentSpec.TOP_START, false);
        node.modifier = modifier;
        composer.endNode();
    }
}
