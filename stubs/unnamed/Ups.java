package unnamed;

/** Stands in for the UI runtime's Ups operation: the applier goes up int argument 0 times. */
public final class Ups extends ProcessorBase {
    public static final Ups OP = new Ups();

    private Ups() {
        super(1, 0);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        for (int count = input.getInt(0); count > 0; count--) {
            applier.up();
        }
    }
}
