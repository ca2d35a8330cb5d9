package unnamed;

/** Stands in for the UI runtime's AdvanceSlotsBy operation: the slot writer moves forward int argument 0 groups. */
public final class AdvanceSlotsBy extends ProcessorBase {
    public static final AdvanceSlotsBy OP = new AdvanceSlotsBy();

    private AdvanceSlotsBy() {
        super(1, 0);
    }

    @Override
    public void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        slots.advanceBy(input.getInt(0));
    }
}
