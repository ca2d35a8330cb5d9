package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** A reference to CloudStreamingSync.changeOverlayForm: the overlay form's new values go to the sync. */
public final class ChangeOverlayRef extends FunctionReferenceImpl implements Function1 {
    private final byte tag;

    public ChangeOverlayRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke(Object values) {
        ((CloudStreamingSync) this.receiver).changeOverlayForm((OverlayAction) values);
        return Unit.INSTANCE;
    }
}
