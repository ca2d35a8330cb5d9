package unnamed;

/** Stand-in for an item ordered by its index. */
public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
