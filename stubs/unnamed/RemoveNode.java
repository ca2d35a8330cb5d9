package unnamed;

/** Stands in for the UI runtime's RemoveNode operation: int arguments (index, count) of the current node's children. */
public final class RemoveNode extends ProcessorBase {
    public static final RemoveNode OP = new RemoveNode();

    private RemoveNode() {
        super(2, 0);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        applier.remove(input.getInt(0), input.getInt(1));
    }
}
