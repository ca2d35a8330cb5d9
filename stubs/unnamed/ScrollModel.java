package unnamed;

/**
 * Stand-in for the foundation's scrolling logic as a nested scroll sees it: one axis (vertical or
 * horizontal), maybe reversed, packed into an offset's low (vertical) or high (horizontal) 32 bits,
 * and dispatched to the scroll scope.
 */
public final class ScrollModel {
    private final boolean vertical;
    private final boolean reversed;
    public final ScrollScope scope;

    public ScrollModel(boolean vertical, boolean reversed, ScrollScope scope) {
        this.vertical = vertical;
        this.reversed = reversed;
        this.scope = scope;
    }

    /** The amount turned round when the axis is reversed. */
    public float reverse(float value) {
        return reversed ? -value : value;
    }

    /** The amount packed on this model's axis, the other axis zero. */
    public long toVector(float value) {
        long bits = Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
        return vertical ? bits : bits << 32;
    }

    /** The amount on this model's axis of a packed offset. */
    public float fromVector(long vector) {
        return Float.intBitsToFloat((int) (vertical ? vector : vector >>> 32));
    }

    /** Scrolls the scope by the offset's amount on the axis; returns the part consumed, packed. */
    public long dispatch(ScrollScope scope, long delta, int source) {
        return toVector(scope.scrollBy(fromVector(delta)));
    }
}
