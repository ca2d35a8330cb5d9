package unnamed;

import java.util.List;

/** Stands in for a UI runtime group whose child groups are held in a list. */
public final class ItemGroup implements GroupEntry {
    public final List<GroupEntry> children;

    public ItemGroup(List<GroupEntry> children) {
        this.children = children;
    }
}
