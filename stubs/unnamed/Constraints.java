package unnamed;

/** Stand-in for the UI toolkit's boxed Constraints: {@code value} is the packed constraints value. */
public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}
