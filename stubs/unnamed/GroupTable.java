package unnamed;

/**
 * Stands in for the UI runtime's SlotTable groups: a tree of groups laid out in order. Group g has
 * key keys[g] and spans sizes[g] groups (itself and all below it); its children start at g + 1,
 * each followed by the next sibling at child + sizes[child].
 */
public final class GroupTable {
    public final int[] keys;
    public final int[] sizes;

    public GroupTable(int[] keys, int[] sizes) {
        this.keys = keys;
        this.sizes = sizes;
    }
}
