/*
 * Lookups go down the trie by the key's hash, while containsValue and entrySet copy every entry
 * out of the whole trie into new collections.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for kotlinx.collections.immutable's PersistentHashMap core: a read-only map over a
 * hash trie (root) holding count keys.
 */
public abstract class TrieMapBase extends AbstractMap {
    public final TrieNode root;
    public final int count;

    protected TrieMapBase(TrieNode root, int count) {
        this.root = root;
        this.count = count;
    }

    static int hash(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean containsKey(Object key) {
        return root.containsKey(hash(key), 0, key);
    }

    @Override
    public boolean containsValue(Object value) {
        for (Map.Entry entry : entries()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get(Object key) {
        return root.get(hash(key), 0, key);
    }

    private List<Map.Entry> entries() {
        List<Map.Entry> entries = new ArrayList<>(count);
        root.collect(entries);
        return entries;
    }

    @Override
    public Set entrySet() {
        return new LinkedHashSet(entries());
    }
}
