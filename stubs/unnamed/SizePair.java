package unnamed;

/** Stand-in for Kotlin's Pair: {@code i} is the first value, {@code j} the second. */
public final class SizePair {
    public final Object i;
    public final Object j;

    public SizePair(Object i, Object j) {
        this.i = i;
        this.j = j;
    }
}
