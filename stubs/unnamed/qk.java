package unnamed;

/** Stand-in for the UI toolkit's Box without content ({@code a}: modifier, composer, changed): an empty box the modifier sizes and paints. */
public final class qk {
    private qk() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-211209833, LayoutNode.LAYOUT);
        node.policy = Boxes.policy(AlignmentSpec.TOP_START, false);
        node.modifier = modifier;
        composer.endNode();
    }
}
