package unnamed;

/** Stand-in for the UI toolkit's top-level helpers that the decompiled files call through ComposableLambdas. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The layout node a focus node sits on. */
    public static FocusModifier focusModifierOf(FocusNode node) {
        return node.layoutNode;
    }
}
