package unnamed;

import java.util.AbstractList;

/** Stand-in for the list of Media3 Tracks.Group that a Tracks value is built from. */
public final class GroupArray extends AbstractList<TracksGroup> {
    public static final GroupArray EMPTY = new GroupArray();

    private final TracksGroup[] groups;

    public GroupArray(TracksGroup... groups) {
        this.groups = groups;
    }

    @Override
    public TracksGroup get(int index) {
        return this.groups[index];
    }

    @Override
    public int size() {
        return this.groups.length;
    }
}
