/*
 * Unit tests for PersistentHashMap. A put returns a new version and leaves the older ones
 * unchanged. Keys of other types read as absent. Keys whose hashes share low bits or collide
 * outright are all kept. Keys are LocalKey instances, some overriding hashCode to pin their hash.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PersistentHashMapTest {
    /**
     * An anonymous subclass with a fixed hash, so the test controls where each key lands.
     */
    private static LocalKey key(int hash) {
        return new LocalKey(null) {
            @Override
            public int hashCode() {
                return hash;
            }
        };
    }

    @Test
    public void putKeepsOldVersionsAndReturnsSameMapWhenUnchanged() {
        LocalKey a = new LocalKey(null), b = new LocalKey(null);
        LocalValue one = new LocalValue(1), two = new LocalValue(2);
        PersistentHashMap empty = PersistentHashMap.EMPTY;
        PersistentHashMap withA = empty.putEntry(a, one);
        PersistentHashMap withAB = withA.putEntry(b, two);
        PersistentHashMap replaced = withAB.putEntry(a, two);

        assertEquals(0, empty.size());
        assertNull(empty.get(a));
        assertEquals(1, withA.size());
        assertSame(one, withA.get(a));
        assertFalse(withA.containsKey(b));
        assertEquals(2, withAB.size());
        assertSame(one, withAB.get(a));
        assertSame(two, replaced.get(a));
        assertEquals(2, replaced.size());
        // Putting the same value instance under an existing key returns the very same map. A
        // different LocalValue instance holding 2 produces a new map.
        assertSame(withAB, withAB.putEntry(b, two));
        assertNotSame(withAB, withAB.putEntry(b, new LocalValue(2)));
    }

    @Test
    public void keysOfOtherTypesAreAbsent() {
        LocalValue one = new LocalValue(1);
        PersistentHashMap map = PersistentHashMap.EMPTY.putEntry(new LocalKey(null), one);
        assertNull(map.get("key"));
        assertFalse(map.containsKey("key"));
        assertSame(one, map.getOrDefault("key", one));
        // containsValue(1) is false: an Integer is not the LocalValue that holds 1.
        assertFalse(map.containsValue(1));
        assertTrue(map.containsValue(one));
    }

    @Test
    public void sharedAndCollidingHashesKeepEveryKey() {
        // 7 and 7|32 share their low five bits. The two 7|1<<30 keys have identical hashes. -1 and
        // 0 are all-ones and all-zeros.
        LocalKey[] keys = {key(7), key(7 | 32), key(7 | 1 << 30), key(7 | 1 << 30), key(-1), key(0)};
        PersistentHashMap map = PersistentHashMap.EMPTY;
        for (int i = 0; i < keys.length; i++) {
            map = map.putEntry(keys[i], new LocalValue(i));
        }
        // All six keys stay distinct, and size and entrySet agree.
        assertEquals(keys.length, map.size());
        assertEquals(keys.length, map.entrySet().size());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(i, ((LocalValue) map.get(keys[i])).value);
        }
    }
}
