package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the UI runtime's SlotWriter: groups laid out in order as in GroupTable (group g
 * spans sizes[g] groups), each holding its own data slots, with currentGroup as the write position.
 */
public final class SlotEditor {
    public final int[] sizes;
    public final List<Object>[] data;
    public int currentGroup;

    public SlotEditor(int[] sizes, Object[][] data) {
        this.sizes = sizes;
        this.data = new List[sizes.length];
        for (int group = 0; group < sizes.length; group++) {
            this.data[group] = new ArrayList<>(Arrays.asList(data[group]));
        }
    }

    /** Moves the write position forward by amount groups. */
    public void advanceBy(int amount) {
        currentGroup += amount;
    }

    /** Adds value as a new data slot of the current group. */
    public void push(Object value) {
        data[currentGroup].add(value);
    }

    /** Visits every data slot of group and of the groups under it, in order. */
    public void forAllData(int group, GroupDataVisitor visitor) {
        for (int at = group; at < group + sizes[group]; at++) {
            List<Object> slots = data[at];
            for (int index = 0; index < slots.size(); index++) {
                visitor.visit(at, index, slots.get(index));
            }
        }
    }

    public void clear(int group, int index) {
        data[group].set(index, null);
    }
}
