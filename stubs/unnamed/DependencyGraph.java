package unnamed;

import androidx.collection.MutableObjectList;

/**
 * Stand-in for the UI toolkit's hit-path tree parent: the root of the pointer hit paths and the
 * base of each link in them. {@code removalStack} is the search stack the tracker reuses.
 */
public class DependencyGraph {
    public final MutableVector children = new MutableVector();
    public final MutableObjectList removalStack = new MutableObjectList();

    /** Collects each link's changes for the event; true when any link has changes to dispatch. */
    public boolean prepare(PointerChanges changes, DependencyOwner owner, ChangeEvent event, boolean inBounds) {
        boolean changed = false;
        for (int index = 0; index < children.size; index++) {
            changed = ((DependencyLink) children.content[index]).prepare(changes, owner, event, inBounds) || changed;
        }
        return changed;
    }

    /** After an event: links drop the pointers that went up, and links left with no pointer go. */
    public void cleanUp(ChangeEvent event) {
        for (int index = children.size - 1; index >= 0; index--) {
            DependencyLink child = (DependencyLink) children.content[index];
            child.cleanUp(event);
            if (child.times.isEmpty()) {
                children.remove(child);
            }
        }
    }
}
