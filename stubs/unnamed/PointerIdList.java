package unnamed;

import java.util.Arrays;

/** Stand-in for the pointer ids a hit-path link is hit by; {@code add} adds an id not yet held. */
public final class PointerIdList {
    private long[] ids = new long[4];
    private int size;

    public void add(long id) {
        if (contains(id)) {
            return;
        }
        if (size == ids.length) {
            ids = Arrays.copyOf(ids, size * 2);
        }
        ids[size++] = id;
    }

    public boolean contains(long id) {
        for (int i = 0; i < size; i++) {
            if (ids[i] == id) {
                return true;
            }
        }
        return false;
    }

    public void remove(long id) {
        for (int i = 0; i < size; i++) {
            if (ids[i] == id) {
                System.arraycopy(ids, i + 1, ids, i, size - i - 1);
                size--;
                return;
            }
        }
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
