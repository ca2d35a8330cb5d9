package unnamed;

/** Stand-in for the float value (a Dp-like value) that a ValueElement carries: equal when the values are. */
public final class Key {
    public final float value;

    public Key(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Float.compare(value, ((Key) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
