package unnamed;

/**
 * Stand-in for the UI toolkit's alignment lambda that spacedBy(space) carries (a compiled lambda
 * class; the byte picks which one).
 */
public final class SpacedByAlignment {
    public final byte kind;

    public SpacedByAlignment(byte kind) {
        this.kind = kind;
    }
}
