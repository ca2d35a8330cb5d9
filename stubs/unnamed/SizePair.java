package unnamed;

/** Stand-in for Kotlin's Pair: {@code i} is the first value, {@code j} the second; equal when both are. */
public final class SizePair {
    public final Object i;
    public final Object j;

    public SizePair(Object i, Object j) {
        this.i = i;
        this.j = j;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizePair && java.util.Objects.equals(i, ((SizePair) other).i)
                && java.util.Objects.equals(j, ((SizePair) other).j);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(i, j);
    }
}
