package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Guava's ImmutableList: a copy made once that cannot be changed, equal to any list
 * with equal elements in the same order.
 */
public final class ImmutableList extends AbstractList<Object> {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableList copyOf(Collection<?> elements) {
        return elements instanceof ImmutableList ? (ImmutableList) elements : new ImmutableList(elements.toArray());
    }

    /** A copy with the elements in the comparator's order (stable for equal elements). */
    public static ImmutableList sortedCopyOf(Comparator comparator, Collection<?> elements) {
        Object[] sorted = elements.toArray();
        java.util.Arrays.sort(sorted, comparator);
        return new ImmutableList(sorted);
    }

    @Override
    public Object get(int index) {
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
