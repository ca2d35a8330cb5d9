package unnamed;

/**
 * Stand-in for one of the UI toolkit's merged two-capture lambda classes, chosen by its kind byte.
 * Kind 19 (a pointer-input node's detach listener): the tracker {@code a} drops the hit paths
 * through node {@code b}.
 */
public final class PairedCallback implements Clock {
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
                return UnitValue.INSTANCE;
            default:
                return WhenErrors.noBranch();
        }
    }
}
