package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Kotlin's IntProgressionIterator (step 1), with {@code hasNext} readable as a field. */
public final class IntProgressionIterator implements Iterator<Integer> {
    /**
     * Public and writable, unlike Kotlin's private flag: clearing it ends iteration early.
     */
    public boolean hasNext;
    private final int last;
    private int next;

    public IntProgressionIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
