package unnamed;

/** Stand-in for the UI toolkit's node helpers: requireLayoutNode and requireOwner of a modifier node. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** The layout node whose modifier chain holds the node. */
    public static UiLayoutNode layoutNodeOf(ModifierNode node) {
        return node.node.layoutNode;
    }

    /** The host view of the node's layout node; throws when it has none. */
    public static AndroidComposeView requireOwner(ModifierNode node) {
        return UiLayoutNodes.requireOwner(layoutNodeOf(node));
    }
}
