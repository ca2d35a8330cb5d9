package unnamed;

/** Stands in for the UI runtime's MoveNode operation: int arguments (from, to, count) of the current node's children. */
public final class MoveNode extends ProcessorBase {
    public static final MoveNode OP = new MoveNode();

    private MoveNode() {
        super(3, 0);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        applier.move(input.getInt(0), input.getInt(1), input.getInt(2));
    }
}
