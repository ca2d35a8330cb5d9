/*
 * Immutable map from LocalKey to LocalValue over a trie root and an entry count. putEntry returns
 * a new map and leaves this one unchanged. The Map lookups turn arguments of other types into
 * misses before the typed base methods run.
 */
package unnamed;

import java.util.Map;

public final class PersistentHashMap extends TrieMapBase implements PersistentMapView {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
    
    public final PersistentHashMap putEntry(LocalKey key, LocalValue value) {
        int hash = key.hashCode();
        NodeUpdate update = this.root.put(hash, 0, key, value);
        // On a null update this same map is returned as is.
        if(update == null) {
            return this;
        }
        // The count grows only when added is true; otherwise it stays, for example 3 stays 3.
        return new PersistentHashMap(((TrieNode)update.node), this.count + (update.added ? 1 : 0));
    }
    @Override
    public final boolean containsKey(Object key) {
        if(!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey(((LocalKey)key));
    }
    @Override
    public final boolean containsValue(Object value) {
        if(!(value instanceof LocalValue)) {
            return false;
        }
        return super.containsValue(((LocalValue)value));
    }
    @Override
    public final Object get(Object key) {
        if(!(key instanceof LocalKey)) {
            return null;
        }
        return super.get(((LocalKey)key));
    }
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if(!(key instanceof LocalKey)) {
            return defaultValue;
        }
        // A non-null defaultValue that is not a LocalValue fails the cast with ClassCastException.
        return PersistentMapView.super.getOrDefault(((LocalKey)key), ((LocalValue)defaultValue));
    }
    public PersistentHashMap(TrieNode root, int count) {
        super(root, count);
    }
}
