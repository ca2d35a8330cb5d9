/*
 * Folds three no-argument actions on a CloudStreamingSync receiver into one function reference
 * class. The tag chosen at construction picks, on every invoke, whether the overlay form is saved,
 * cancelled, or the notice dismissed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/** A reference to the overlay form's save (0) or cancel (1), or to dismissObsNotice (2), on CloudStreamingSync. */
public final class OverlayActionRef extends FunctionReferenceImpl implements Function0 {
    private final byte tag;

    public OverlayActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // The receiver is cast on every call, so a reference built over any other receiver type
        // throws here.
        CloudStreamingSync sync = (CloudStreamingSync) this.receiver;
        switch (tag) {
            case 0:
                sync.saveOverlay();
                break;
            case 1:
                sync.cancelOverlayForm();
                break;
            // Any tag other than 0 or 1 lands here, not only 2.
            default:
                sync.dismissObsNotice();
                break;
        }
        return Unit.INSTANCE;
    }
}
