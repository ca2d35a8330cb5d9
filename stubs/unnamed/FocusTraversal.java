package unnamed;

/** Stand-in for the UI toolkit's focus traversal helpers. */
public final class FocusTraversal {
    private FocusTraversal() {
    }

    /** Whether a focus search may consider the node: it is attached and sits on a layout node. */
    public static boolean isEligibleForFocusSearch(FocusNode node) {
        return node.attached && node.layoutNode != null;
    }
}
