package unnamed;

/** Stand-in for the UI toolkit's requireOwner helper. */
public final class c71 {
    private c71() {
    }

    public static h6 a(z61 layoutNode) {
        h6 owner = layoutNode.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
