package unnamed;

import java.util.AbstractList;

/** Stand-in for the list of Media3 Tracks.Group that a Tracks value (PidFilter) is built from. */
public final class GroupArray extends AbstractList<FilterGroup> {
    public static final GroupArray EMPTY = new GroupArray();

    private final FilterGroup[] groups;

    public GroupArray(FilterGroup... groups) {
        this.groups = groups;
    }

    @Override
    public FilterGroup get(int index) {
        return this.groups[index];
    }

    @Override
    public int size() {
        return this.groups.length;
    }
}
