package unnamed;

/** Stand-in for the UI toolkit's focus target node: a modifier node on a layout node. */
public final class FocusNode extends ModifierNode {
    public FocusModifier layoutNode;
}
