package unnamed;

public final class CompletionOp extends ProcessorBase {
    /**
     * Shared instance; its arguments 0, 0, 3 match CancelOp.DEFAULT.
     */
    public static final CompletionOp DEFAULT = new CompletionOp(0, 0, 3);

    @Override
    public final void render(OpArgs input, NodeApplier target, SlotEditor writer, RememberTracker state, OpErrorContext listener) {
        writer.forAllData(writer.currentGroup, new GroupDataVisitor(state, writer, (byte) 16));
    }

    public CompletionOp(int first, int second, int third) {
        super(first, second, third);
    }
}
