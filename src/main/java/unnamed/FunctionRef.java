/*
 * A zero-argument function whose invoke calls one of two CloudStreamingSync methods on the
 * receiver held by FunctionReferenceImpl, with the tag choosing which.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/** A reference to CloudStreamingSync's nowMillis (tag 15) or dismissSectionNotice (tag 13). */
public final class FunctionRef extends FunctionReferenceImpl implements Function0 {
    private final byte tag;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // The cast throws ClassCastException when the receiver is not a CloudStreamingSync.
        CloudStreamingSync sync = (CloudStreamingSync) this.receiver;
        // Any tag other than 15 falls through to the dismiss call and yields Unit.INSTANCE.
        if (tag == 15) {
            return sync.nowMillis();
        }
        sync.dismissSectionNotice();
        return Unit.INSTANCE;
    }
}
