package unnamed;

/** Stands in for the UI runtime's Downs operation: the applier goes down into each node of object argument 0 in turn. */
public final class ListKind extends ProcessorBase {
    public static final ListKind OP = new ListKind();

    private ListKind() {
        super(0, 1);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        for (Object node : (Object[]) input.getObject(0)) {
            applier.down(node);
        }
    }
}
