package unnamed;

/** Stand-in for one of the UI toolkit's merged lambda classes, chosen by its kind byte; BaseHostView only creates one. */
public final class hb0 {
    public final byte kind;

    public hb0(byte kind) {
        this.kind = kind;
    }
}
