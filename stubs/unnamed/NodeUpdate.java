package unnamed;

/**
 * Stands in for the persistent map's modification result: the new trie node after a put, and
 * whether the put added a key (false when it only replaced a value).
 */
public final class NodeUpdate {
    public final Object node;
    public final boolean added;

    public NodeUpdate(Object node, boolean added) {
        this.node = node;
        this.added = added;
    }
}
