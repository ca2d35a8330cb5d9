package unnamed;

/** Stand-in for one of the UI toolkit's merged lambda classes, chosen by its kind byte; BaseHostView only creates one. */
public final class HostViewLambda {
    public final byte kind;

    public HostViewLambda(byte kind) {
        this.kind = kind;
    }
}
