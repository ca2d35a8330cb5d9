package unnamed;

public final class SetValueOp extends ProcessorBase {

    public static final SetValueOp DEFAULT = new SetValueOp(0, 2, 1);

    @Override
    public final void render(OpArgs args, NodeApplier channel, SlotEditor ctx, RememberTracker ppu, OpErrorContext lane) {
        // Slot 0 goes to apply as is. Slot 1 must be a SceneContentFunction, otherwise the cast
        // throws.
        Object mask = args.getObject(0);
        SceneContentFunction predicate = (SceneContentFunction) args.getObject(1);
        channel.apply(predicate, mask);
    }

    public SetValueOp(int argmode, int opcode, int pipes) {
        super(argmode, opcode, pipes);
    }
}
