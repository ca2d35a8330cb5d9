package unnamed;

/** Stand-in for the modifier node a NodeElement creates: it is attached to one NodeState at a time. */
public final class StateNode extends ModifierNode {
    public NodeState state;

    public void attach(NodeState state) {
        state.nodes.add(this);
    }

    public void detach(NodeState state) {
        state.nodes.remove(this);
    }
}
