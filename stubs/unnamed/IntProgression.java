package unnamed;

import java.util.Iterator;

/**
 * Stand-in for Kotlin's IntProgression as compiled code walks it: {@code until(a, b)} is the range
 * a..b-1, whose iterator exposes its {@code hasNext} state as a field.
 */
public final class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;

    private IntProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** The range from {@code from} up to, not including, {@code to}; empty when {@code to <= from}. */
    public static IntProgression until(int from, int to) {
        return new IntProgression(from, to - 1);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last);
    }
}
