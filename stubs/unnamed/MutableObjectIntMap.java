package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** Stand-in for androidx.collection's MutableObjectIntMap: {@code findKeyIndex} gives a key's index into {@code values}, or -1. */
public final class MutableObjectIntMap {
    private Object[] keys = new Object[4];
    public int[] values = new int[4];
    private int size;

    /**
     * Scans every stored key in insertion order, whereas androidx.collection's MutableObjectIntMap
     * finds a key's slot by hashing it.
     */
    public int findKeyIndex(Object key) {
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(keys[index], key)) {
                return index;
            }
        }
        return -1;
    }

    public void put(Object key, int value) {
        int index = findKeyIndex(key);
        if (index < 0) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            index = size++;
            keys[index] = key;
        }
        values[index] = value;
    }
}
