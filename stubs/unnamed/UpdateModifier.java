package unnamed;

/**
 * Stands in for the UI toolkit's clearAndSetSemantics element: the node's descendants give no
 * semantics of their own, and the node's are what properties sets.
 */
public final class UpdateModifier extends Modifier {
    public final StateUpdate properties;

    public UpdateModifier(StateUpdate properties) {
        this.properties = properties;
    }
}
