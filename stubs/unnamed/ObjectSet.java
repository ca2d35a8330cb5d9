package unnamed;

/**
 * Stand-in for the collection library's ScatterSet: the element slots and their metadata, eight
 * one-byte slot markers a word (below 128 = occupied, 128 = empty, 255 = the end sentinel).
 */
public final class ObjectSet {
    public final Object[] elements;
    public final long[] metadata;

    public ObjectSet(Object[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }
}
