package unnamed;

public final class CancelOp extends ProcessorBase {
    public static final CancelOp DEFAULT = new CancelOp(0, 0, 3);

    @Override
    public final void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        // Only applier is used; the op's other inputs are ignored.
        applier.reuse();
    }

    public CancelOp(int intCount, int objectCount, int mask) {
        super(intCount, objectCount, mask);
    }
}
