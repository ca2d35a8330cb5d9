package unnamed;

/** Stand-in for the UI toolkit's top-level helpers that the decompiled files call through ResultsKt. */
public final class ResultsKt {
    private ResultsKt() {
    }

    /** Whether a focus search may consider the node: it is attached and sits on a layout node. */
    public static boolean isFocusNode(FocusNode node) {
        return node.attached && node.layoutNode != null;
    }
}
