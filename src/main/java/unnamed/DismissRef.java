/*
 * Wraps a bound function reference whose receiver is a CloudStreamingSync. Invoking it calls the
 * one no-argument sync action chosen by the tag given at construction, so one class stands for
 * several callbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/** A reference to one of CloudStreamingSync's no-argument actions, picked by tag; invoking it runs that action. */
public final class DismissRef extends FunctionReferenceImpl implements Function0 {
    private final byte tag;

    public DismissRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // The receiver must be a CloudStreamingSync, otherwise this cast throws
        // ClassCastException.
        CloudStreamingSync sync = (CloudStreamingSync) this.receiver;
        // Only tags 9, 10, 11, 23, 27, 28 and 29 map to an action; any other tag falls to
        // WhenErrors.noBranch.
        switch (tag) {
            case 9:
                sync.hideIngestDetails();
                break;
            case 10:
                sync.showIngestDetails();
                break;
            case 11:
                sync.addIngest();
                break;
            case 23:
                sync.dismissObsNotice();
                break;
            case 27:
                sync.dismissOverlayNotice();
                break;
            case 28:
                sync.loadObsOverlays();
                break;
            case 29:
                sync.openOverlayAdd();
                break;
            default:
                WhenErrors.noBranch();
        }
        return Unit.INSTANCE;
    }
}
