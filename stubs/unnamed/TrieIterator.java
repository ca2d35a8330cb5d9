package unnamed;

/**
 * Stands in for kotlinx.collections.immutable's TrieNodeBaseIterator: walks the slots of one trie
 * node. A builder iteration keeps one per trie level.
 */
public abstract class TrieIterator {
    private Object[] slots = new Object[0];
    private int index;

    final void reset(TrieNode node) {
        slots = node.slots;
        index = 0;
    }

    private void skipEmpty() {
        while (index < slots.length && slots[index] == null) {
            index++;
        }
    }

    final boolean atEntry() {
        skipEmpty();
        return index < slots.length && slots[index] instanceof TrieNode.Entry;
    }

    final boolean atNode() {
        skipEmpty();
        return index < slots.length && slots[index] instanceof TrieNode;
    }

    final TrieNode.Entry takeEntry() {
        return (TrieNode.Entry) slots[index++];
    }

    final TrieNode takeNode() {
        return (TrieNode) slots[index++];
    }

    /** What the iteration yields for one entry. */
    abstract Object yield(TrieNode.Entry entry);
}
