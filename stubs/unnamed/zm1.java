package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the UI runtime's MutableVector: items in {@code i[0..k)}. {@code b} adds,
 * {@code g} clears and {@code j} removes the first equal item.
 */
public final class zm1 {
    public Object[] i = new Object[16];
    public int k;

    public void b(Object item) {
        if (k == i.length) {
            i = Arrays.copyOf(i, k * 2);
        }
        i[k++] = item;
    }

    public void g() {
        Arrays.fill(i, 0, k, null);
        k = 0;
    }

    public boolean j(Object item) {
        for (int index = 0; index < k; index++) {
            if (Intrinsics.areEqual(i[index], item)) {
                System.arraycopy(i, index + 1, i, index, k - index - 1);
                i[--k] = null;
                return true;
            }
        }
        return false;
    }
}
