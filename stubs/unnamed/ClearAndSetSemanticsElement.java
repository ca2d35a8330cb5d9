package unnamed;

/**
 * Stands in for the UI toolkit's clearAndSetSemantics element: the node's descendants give no
 * semantics of their own, and the node's are what properties sets.
 */
public final class ClearAndSetSemanticsElement extends Modifier {
    public final StateUpdate properties;

    public ClearAndSetSemanticsElement(StateUpdate properties) {
        this.properties = properties;
    }
}
