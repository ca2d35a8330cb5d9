package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the UI runtime's group iterator: the children of one group of a GroupTable, in
 * order, each as a CursorIterable; children the filter leaves out are skipped with their subtrees.
 */
public final class GroupIterator implements Iterator {
    private final GroupTable table;
    private final GroupFilter filter;
    private final int end;
    private int next;

    /** sourceInfo: the group's recorded source information; callers pass null, so the table alone is read. */
    public GroupIterator(GroupTable table, int parent, Object sourceInfo, GroupFilter filter) {
        this.table = table;
        this.filter = filter;
        this.end = parent + table.sizes[parent];
        this.next = skipExcluded(parent + 1);
    }

    private int skipExcluded(int group) {
        while (group < end && !filter.includes(table, group)) {
            group += table.sizes[group];
        }
        return group;
    }

    @Override
    public boolean hasNext() {
        return next < end;
    }

    @Override
    public Object next() {
        if (next >= end) {
            throw new NoSuchElementException();
        }
        int group = next;
        next = skipExcluded(group + table.sizes[group]);
        return new CursorIterable(table, group, null, filter);
    }
}
