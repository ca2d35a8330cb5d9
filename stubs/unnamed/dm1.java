package unnamed;

import java.util.Arrays;

/**
 * Stand-in for androidx.collection's MutableLongObjectMap, laid out as its callers read it: an
 * open-addressing table of {@code capacity} slots (2^n - 1). {@code a} holds one metadata byte a
 * slot, the low byte first: 0x80 for an empty slot, the low 7 bits of the key's hash for a used one,
 * and 0xFF just after the last slot. Keys are in {@code b}, values in {@code c}. {@code d} gets,
 * {@code f} sets and {@code a()} clears.
 */
public final class dm1 {
    private static final int EMPTY = 0x80;
    private static final int SENTINEL = 0xFF;
    public long[] a;
    public long[] b;
    public Object[] c;
    private int capacity;
    private int size;

    public dm1(int initialCapacity) {
        init(Math.max(7, Integer.highestOneBit(Math.max(1, initialCapacity * 8 / 7)) * 2 - 1));
    }

    private void init(int slots) {
        capacity = slots;
        a = new long[(slots + 15) / 8];
        b = new long[slots];
        c = new Object[slots];
        a();
    }

    public Object d(long key) {
        int slot = find(key);
        return slot >= 0 ? c[slot] : null;
    }

    public void f(long key, Object value) {
        int slot = find(key);
        if (slot < 0) {
            // The table keeps at least one slot in eight empty, so every probe ends.
            if ((size + 1) * 8 > capacity * 7) {
                grow();
                slot = find(key);
            }
            slot = -1 - slot;
            setMeta(slot, hash(key) & 0x7F);
            b[slot] = key;
            size++;
        }
        c[slot] = value;
    }

    public void a() {
        Arrays.fill(a, 0x8080808080808080L);
        setMeta(capacity, SENTINEL);
        Arrays.fill(c, null);
        size = 0;
    }

    /** The key's slot, or -1 - the empty slot where it would go. */
    private int find(long key) {
        int h = hash(key);
        for (int slot = (h >>> 7) % capacity; ; slot = (slot + 1) % capacity) {
            int meta = meta(a, slot);
            if (meta == EMPTY) {
                return -1 - slot;
            }
            if (meta == (h & 0x7F) && b[slot] == key) {
                return slot;
            }
        }
    }

    private void grow() {
        long[] oldMeta = a;
        long[] oldKeys = b;
        Object[] oldValues = c;
        int oldCapacity = capacity;
        init(oldCapacity * 2 + 1);
        for (int slot = 0; slot < oldCapacity; slot++) {
            if (meta(oldMeta, slot) < 128) {
                f(oldKeys[slot], oldValues[slot]);
            }
        }
    }

    private static int hash(long key) {
        int h = Long.hashCode(key) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    private static int meta(long[] metadata, int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setMeta(int slot, int value) {
        int shift = (slot & 7) << 3;
        a[slot >> 3] = (a[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }
}
