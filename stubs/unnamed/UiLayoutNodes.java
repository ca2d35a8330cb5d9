package unnamed;

/** Stand-in for the UI toolkit's requireOwner helper. */
public final class UiLayoutNodes {
    private UiLayoutNodes() {
    }

    public static AndroidComposeView requireOwner(UiLayoutNode layoutNode) {
        AndroidComposeView owner = layoutNode.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
