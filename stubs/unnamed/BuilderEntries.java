package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for kotlinx.collections.immutable's PersistentHashMapBuilderBaseIterator: goes through
 * a builder's entries depth first, one TrieIterator per trie level (path). remove() removes the
 * entry last returned from the builder; the walk goes on over the trie it started with, which the
 * builder never changes in place.
 */
public final class BuilderEntries implements Iterator {
    private final MapBuilder builder;
    private final TrieIterator[] path;
    private int level;
    public boolean hasMore;
    private Object lastKey;
    private boolean removable;

    public BuilderEntries(MapBuilder builder, TrieIterator[] path) {
        this.builder = builder;
        this.path = path;
        path[0].reset(builder.root);
        advance();
    }

    private void advance() {
        while (true) {
            TrieIterator at = path[level];
            if (at.atEntry()) {
                hasMore = true;
                return;
            }
            if (at.atNode()) {
                path[level + 1].reset(at.takeNode());
                level++;
                continue;
            }
            if (level == 0) {
                hasMore = false;
                return;
            }
            level--;
        }
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        TrieIterator at = path[level];
        TrieNode.Entry entry = at.takeEntry();
        lastKey = entry.key;
        removable = true;
        advance();
        return at.yield(entry);
    }

    @Override
    public void remove() {
        if (!removable) {
            throw new IllegalStateException();
        }
        builder.remove(lastKey);
        removable = false;
    }
}
