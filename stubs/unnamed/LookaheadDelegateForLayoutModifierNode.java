package unnamed;

/** Stand-in for the lookahead delegate of a layout-modifier coordinator. */
public final class LookaheadDelegateForLayoutModifierNode extends LookaheadDelegate {
    public final LayoutModifierNodeCoordinator coordinator;

    public LookaheadDelegateForLayoutModifierNode(LayoutModifierNodeCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
