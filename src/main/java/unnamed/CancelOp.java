package unnamed;

public final class CancelOp extends ProcessorBase {
    public static final CancelOp DEFAULT = new CancelOp(0, 0, 3);

    @Override
    public final void render(OpArgs input, NodeApplier target, SlotEditor writer, RememberTracker state, OpErrorContext listener) {
        // Only target is used; the op's other inputs are ignored.
        target.reuse();
    }

    public CancelOp(int first, int second, int third) {
        super(first, second, third);
    }
}
