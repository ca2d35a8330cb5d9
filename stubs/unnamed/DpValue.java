package unnamed;

/**
 * Stand-in for the UI toolkit's alignment lambda that spacedBy(space) carries (a compiled lambda
 * class; the byte picks which one).
 */
public final class DpValue {
    public final byte kind;

    public DpValue(byte kind) {
        this.kind = kind;
    }
}
