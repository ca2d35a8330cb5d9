package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the UI runtime's MutableVector: items in {@code content[0..size)}. {@code add} adds,
 * {@code clear} clears and {@code remove} removes the first equal item.
 */
public final class MutableVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public boolean remove(Object item) {
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(content[index], item)) {
                System.arraycopy(content, index + 1, content, index, size - index - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }
}
