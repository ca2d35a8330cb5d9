package unnamed;

/**
 * Stands in for kotlinx.collections.immutable's PersistentHashMapBuilder: a changeable map started
 * from a persistent map, whose trie is swapped for a new one on each change; build() gives the
 * persistent map again.
 */
public final class MapBuilder {
    public TrieNode root;
    public int count;

    public MapBuilder(PersistentHashMap map) {
        this.root = map.root;
        this.count = map.count;
    }

    public void remove(Object key) {
        TrieNode after = root.remove(TrieMapBase.hash(key), 0, key);
        if (after != root) {
            root = after;
            count--;
        }
    }

    public PersistentHashMap build() {
        return new PersistentHashMap(root, count);
    }
}
