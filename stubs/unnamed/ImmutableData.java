package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentList: an unmodifiable list whose
 * builder() is a mutable copy; build() gives a new list, or this one when nothing changed.
 */
public final class ImmutableData extends java.util.AbstractList<Object> {
    private final List<Object> items;

    public ImmutableData(Collection<?> items) {
        this.items = Collections.unmodifiableList(new ArrayList<Object>(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public Builder builder() {
        return new Builder(this);
    }

    public static final class Builder extends ArrayList<Object> {
        private final ImmutableData origin;

        Builder(ImmutableData origin) {
            super(origin);
            this.origin = origin;
        }

        public ImmutableData build() {
            return origin.equals(this) ? origin : new ImmutableData(this);
        }
    }
}
