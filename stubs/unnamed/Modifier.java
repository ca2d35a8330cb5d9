package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI toolkit's Modifier: an ordered chain of elements kept on a node. The host
 * view applies those that change what a user sees or can press (fill, padding, weight, size,
 * aspect ratio, vertical scroll).
 */
public class Modifier {
    public Modifier then(Modifier other) {
        if (other == null || other instanceof EmptyModifier) {
            return this;
        }
        if (this instanceof EmptyModifier) {
            return other;
        }
        return new Combined(this, other);
    }

    /** The elements of the chain, outermost first. */
    public List<Modifier> elements() {
        List<Modifier> out = new ArrayList<>();
        addTo(out);
        return out;
    }

    void addTo(List<Modifier> out) {
        out.add(this);
    }

    /** The first element of the given type, or null. */
    public <T extends Modifier> T find(Class<T> type) {
        for (Modifier element : elements()) {
            if (type.isInstance(element)) {
                return type.cast(element);
            }
        }
        return null;
    }

    static final class Combined extends Modifier {
        final Modifier outer;
        final Modifier inner;

        Combined(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        void addTo(List<Modifier> out) {
            outer.addTo(out);
            inner.addTo(out);
        }
    }

    /** padding(all) in dp. */
    public static final class Padding extends Modifier {
        public final float dp;

        Padding(float dp) {
            this.dp = dp;
        }
    }

    /** size(width = height) in dp. */
    public static final class Size extends Modifier {
        public final float dp;

        Size(float dp) {
            this.dp = dp;
        }
    }

    /** aspectRatio(width / height). */
    public static final class AspectRatio extends Modifier {
        public final float ratio;

        AspectRatio(float ratio) {
            this.ratio = ratio;
        }
    }

    /** verticalScroll(state). */
    public static final class VerticalScroll extends Modifier {
        public final ScrollState state;

        VerticalScroll(ScrollState state) {
            this.state = state;
        }
    }
}
