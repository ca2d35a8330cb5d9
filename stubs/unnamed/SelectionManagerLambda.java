package unnamed;

/**
 * Stand-in for the selection manager's merged lambda class, whose kind picks the body. The handle
 * drag passes kind 9 to the selection update; the update does not need its body.
 */
public final class SelectionManagerLambda {
    public final int kind;

    public SelectionManagerLambda(int kind) {
        this.kind = kind;
    }
}
