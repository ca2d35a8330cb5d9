package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** Stand-in for androidx.collection's MutableObjectIntMap: {@code d} gives a key's index into {@code c}, or -1. */
public final class MutableObjectIntMap {
    private Object[] keys = new Object[4];
    public int[] c = new int[4];
    private int size;

    public int d(Object key) {
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(keys[index], key)) {
                return index;
            }
        }
        return -1;
    }

    public void put(Object key, int value) {
        int index = d(key);
        if (index < 0) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                c = Arrays.copyOf(c, size * 2);
            }
            index = size++;
            keys[index] = key;
        }
        c[index] = value;
    }
}
