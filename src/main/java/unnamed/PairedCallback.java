package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged two-capture callback, chosen by its kind byte. Kind 19 (a pointer-input node's detach
 * listener): the tracker {@code a} drops the hit paths through node {@code b}. Kind 28 (a click):
 * puts the item {@code a} into the remembered state {@code b} (the overlay whose details open).
 */
public final class PairedCallback implements Function0 {
    public final Object a;
    public final Object b;
    public final byte kind;

    public PairedCallback(Object a, Object b, byte kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 19:
                ((DependencyTracker) a).removeDependents((DependencyNode) b);
                return Unit.INSTANCE;
            default:
                ((SnapshotMutableStateImpl) b).setValue(a);
                return Unit.INSTANCE;
        }
    }
}
