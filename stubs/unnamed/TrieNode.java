package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for kotlinx.collections.immutable's TrieNode: one node of the persistent map's hash
 * trie. A node is never changed after it is made; a put or remove copies the nodes on the key's
 * path. Below shift 30 a node has 32 slots picked by five bits of the hash; a slot is empty, one
 * entry, or a node one level down. Past the last hash bits a node holds its entries in a plain
 * array (keys whose hashes collide).
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new Object[32]);
    static final int MAX_SHIFT = 30;

    /** A slot or collision item holding one key and its value. */
    static final class Entry {
        final int hash;
        final Object key;
        final Object value;

        Entry(int hash, Object key, Object value) {
            this.hash = hash;
            this.key = key;
            this.value = value;
        }
    }

    final Object[] slots;

    TrieNode(Object[] slots) {
        this.slots = slots;
    }

    static TrieNode emptyAt(int shift) {
        return shift > MAX_SHIFT ? new TrieNode(new Object[0]) : EMPTY;
    }

    private TrieNode with(int index, Object slot) {
        Object[] copy = slots.clone();
        copy[index] = slot;
        return new TrieNode(copy);
    }

    private int collisionIndex(Object key) {
        for (int i = 0; i < slots.length; i++) {
            if (Objects.equals(((Entry) slots[i]).key, key)) {
                return i;
            }
        }
        return -1;
    }

    /** Returns null when the key already maps to this very value: nothing changed. */
    public NodeUpdate put(int hash, int shift, Object key, Object value) {
        if (shift > MAX_SHIFT) {
            int at = collisionIndex(key);
            if (at >= 0) {
                if (((Entry) slots[at]).value == value) {
                    return null;
                }
                return new NodeUpdate(with(at, new Entry(hash, key, value)), false);
            }
            Object[] grown = java.util.Arrays.copyOf(slots, slots.length + 1);
            grown[slots.length] = new Entry(hash, key, value);
            return new NodeUpdate(new TrieNode(grown), true);
        }
        int index = (hash >>> shift) & 31;
        Object slot = slots[index];
        if (slot == null) {
            return new NodeUpdate(with(index, new Entry(hash, key, value)), true);
        }
        if (slot instanceof Entry) {
            Entry entry = (Entry) slot;
            if (Objects.equals(entry.key, key)) {
                if (entry.value == value) {
                    return null;
                }
                return new NodeUpdate(with(index, new Entry(hash, key, value)), false);
            }
            // Two keys share this slot: both move one level down.
            TrieNode below = (TrieNode) emptyAt(shift + 5).put(entry.hash, shift + 5, entry.key, entry.value).node;
            below = (TrieNode) below.put(hash, shift + 5, key, value).node;
            return new NodeUpdate(with(index, below), true);
        }
        NodeUpdate update = ((TrieNode) slot).put(hash, shift + 5, key, value);
        if (update == null) {
            return null;
        }
        return new NodeUpdate(with(index, update.node), update.added);
    }

    private Entry find(int hash, int shift, Object key) {
        TrieNode node = this;
        while (shift <= MAX_SHIFT) {
            Object slot = node.slots[(hash >>> shift) & 31];
            if (slot instanceof TrieNode) {
                node = (TrieNode) slot;
                shift += 5;
                continue;
            }
            return slot != null && Objects.equals(((Entry) slot).key, key) ? (Entry) slot : null;
        }
        int at = node.collisionIndex(key);
        return at >= 0 ? (Entry) node.slots[at] : null;
    }

    public Object get(int hash, int shift, Object key) {
        Entry entry = find(hash, shift, key);
        return entry != null ? entry.value : null;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return find(hash, shift, key) != null;
    }

    /** Returns this node when the key is absent; a node left empty becomes an empty slot. */
    public TrieNode remove(int hash, int shift, Object key) {
        if (shift > MAX_SHIFT) {
            int at = collisionIndex(key);
            if (at < 0) {
                return this;
            }
            Object[] shrunk = new Object[slots.length - 1];
            System.arraycopy(slots, 0, shrunk, 0, at);
            System.arraycopy(slots, at + 1, shrunk, at, slots.length - at - 1);
            return new TrieNode(shrunk);
        }
        int index = (hash >>> shift) & 31;
        Object slot = slots[index];
        if (slot instanceof Entry) {
            return Objects.equals(((Entry) slot).key, key) ? with(index, null) : this;
        }
        if (slot == null) {
            return this;
        }
        TrieNode below = ((TrieNode) slot).remove(hash, shift + 5, key);
        if (below == slot) {
            return this;
        }
        return with(index, below.isEmpty() ? null : below);
    }

    boolean isEmpty() {
        for (Object slot : slots) {
            if (slot != null) {
                return false;
            }
        }
        return true;
    }

    /** Adds every entry under this node, in trie order. */
    void collect(List<Map.Entry> into) {
        for (Object slot : slots) {
            if (slot instanceof Entry) {
                Entry entry = (Entry) slot;
                into.add(new java.util.AbstractMap.SimpleImmutableEntry(entry.key, entry.value));
            } else if (slot != null) {
                ((TrieNode) slot).collect(into);
            }
        }
    }
}
