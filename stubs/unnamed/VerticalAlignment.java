package unnamed;

/**
 * Stand-in for the UI toolkit's vertical bias alignment: bias -1 is the top, 0 the centre and 1
 * the bottom of the free space.
 */
public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }

    /** The offset of an item of height size within height space. */
    public int align(int space, int size) {
        return Math.round((space - size) / 2.0f * (1 + bias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment && Float.compare(bias, ((VerticalAlignment) other).bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "VerticalAlignment(bias=" + bias + ')';
    }
}
