package unnamed;

import java.util.AbstractMap;

/**
 * Stands in for kotlinx.collections.immutable's TrieNodeMutableEntriesIterator: a TrieIterator
 * yielding key/value entries for the builder entries iterator that owns it.
 */
public final class EntryTrieIterator extends TrieIterator {
    public final CombinedIterator owner;

    public EntryTrieIterator(CombinedIterator owner) {
        this.owner = owner;
    }

    @Override
    Object yield(TrieNode.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry(entry.key, entry.value);
    }
}
