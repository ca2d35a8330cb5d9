/*
 * Runs a stored content block with a value: render reads object 0 as the value and object 1 as a
 * SceneContentFunction, then hands both to applier.apply.
 */
package unnamed;

public final class SetValueOp extends ProcessorBase {

    public static final SetValueOp DEFAULT = new SetValueOp(0, 2, 1);

    @Override
    public final void render(OpArgs input, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        Object value = input.getObject(0);
        SceneContentFunction block = (SceneContentFunction) input.getObject(1);
        applier.apply(block, value);
    }

    public SetValueOp(int intCount, int objectCount, int mask) {
        super(intCount, objectCount, mask);
    }
}
