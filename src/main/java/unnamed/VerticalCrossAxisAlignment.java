/*
 * Adapts a VerticalAlignment to cross-axis alignment, ignoring layout direction. Equality and
 * hashing follow the wrapped alignment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalCrossAxisAlignment extends AxisAlignment {
    public final VerticalAlignment vertical;

    public VerticalCrossAxisAlignment(VerticalAlignment vertical) {
        this.vertical = vertical;
    }

    @Override
    public final int calculateAlignment(int size, int space, LayoutDirectionValue direction) {
        // Passes the arguments in the order (space, size), reversing this method's parameter
        // order. The direction is never read.
        return this.vertical.align(space, size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        return Intrinsics.areEqual(this.vertical, ((VerticalCrossAxisAlignment) obj).vertical);
    }

    @Override
    public final int hashCode() {
        return this.vertical.hashCode();
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ')';
    }
}
