package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for androidx.collection's MutableObjectList: a growable list. {@code a} adds, {@code b}
 * is the size, {@code g} gets, {@code d} clears, {@code j} tells whether it has items and
 * {@code l} removes at an index.
 */
public final class km1 {
    private Object[] items = new Object[16];
    public int b;

    public void a(Object item) {
        if (b == items.length) {
            items = Arrays.copyOf(items, b * 2);
        }
        items[b++] = item;
    }

    public Object g(int index) {
        return items[index];
    }

    public void d() {
        Arrays.fill(items, 0, b, null);
        b = 0;
    }

    public boolean j() {
        return b != 0;
    }

    public Object l(int index) {
        Object item = g(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[--b] = null;
        return item;
    }

    public boolean contains(Object item) {
        for (int i = 0; i < b; i++) {
            if (Intrinsics.areEqual(items[i], item)) {
                return true;
            }
        }
        return false;
    }
}
