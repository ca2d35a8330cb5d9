package unnamed;

/** Stands in for the UI runtime's Downs operation: the applier goes down into each node of object argument 0 in turn. */
public final class Downs extends ProcessorBase {
    public static final Downs OP = new Downs();

    private Downs() {
        super(0, 1);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        for (Object node : (Object[]) input.getObject(0)) {
            applier.down(node);
        }
    }
}
