package unnamed;

/** Stand-in for the UI toolkit's boxed Constraints: {@code a} is the packed constraints value. */
public final class fz {
    public final long a;

    public fz(long a) {
        this.a = a;
    }
}
