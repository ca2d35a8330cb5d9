package unnamed;

/**
 * Stands in for the UI runtime's Applier: applies change-list operations to a tree of nodes,
 * walking it with down (into a child) and up (back to the parent).
 */
public interface NodeApplier {
    Object getCurrent();

    void down(Object node);

    void up();

    /** Removes count children of the current node from index on. */
    void remove(int index, int count);

    /** Moves count children of the current node from index from to index to. */
    void move(int from, int to, int count);

    /** The current node is used again (reused in place); appliers whose nodes keep state tell it. */
    void reuse();

    /** Updates the current node: block is called with the node and value. */
    default void apply(SceneContentFunction block, Object value) {
        block.invoke(getCurrent(), value);
    }
}
