/*
 * Walks all data in the slot editor's current group with a GroupDataVisitor built from tracker,
 * slots and the byte 16; the other render inputs go unused.
 */
package unnamed;

public final class CompletionOp extends ProcessorBase {
    public static final CompletionOp DEFAULT = new CompletionOp(0, 0, 3);

    @Override
    public final void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        slots.forAllData(slots.currentGroup, new GroupDataVisitor(tracker, slots, (byte) 16));
    }

    public CompletionOp(int intCount, int objectCount, int mask) {
        super(intCount, objectCount, mask);
    }
}
