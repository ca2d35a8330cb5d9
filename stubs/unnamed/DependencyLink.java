package unnamed;

import androidx.collection.MutableObjectList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one link of the UI toolkit's pointer hit paths: a pointer-input node, the ids of
 * the pointers whose paths run through it ({@code times}) and the links below it.
 */
public final class DependencyLink extends DependencyGraph {
    public final DependencyNode node;
    public final PointerIdList times = new PointerIdList();
    /** Set when a new hit path reuses this link. */
    public boolean retained;
    private final List<PointerChange> relevantChanges = new ArrayList<>();

    public DependencyLink(DependencyNode node) {
        this.node = node;
    }

    @Override
    public boolean prepare(PointerChanges changes, DependencyOwner owner, ChangeEvent event, boolean inBounds) {
        relevantChanges.clear();
        for (PointerChange change : changes.values()) {
            if (times.contains(change.id)) {
                relevantChanges.add(change);
            }
        }
        boolean childChanged = super.prepare(changes, owner, event, inBounds);
        return !relevantChanges.isEmpty() || childChanged;
    }

    /** The main pass: Initial on this node, the links below, then Main on this node. */
    public boolean invalidate(ChangeEvent event, boolean inBounds) {
        if (relevantChanges.isEmpty() || !node.attached) {
            return false;
        }
        node.onPointerEvent(relevantChanges, PointerPass.Initial);
        for (int index = 0; index < children.size; index++) {
            ((DependencyLink) children.content[index]).invalidate(event, inBounds);
        }
        node.onPointerEvent(relevantChanges, PointerPass.Main);
        return true;
    }

    /** The final pass: Final on this node, then the links below. */
    public boolean propagate(ChangeEvent event) {
        if (relevantChanges.isEmpty() || !node.attached) {
            return false;
        }
        node.onPointerEvent(relevantChanges, PointerPass.Final);
        for (int index = 0; index < children.size; index++) {
            ((DependencyLink) children.content[index]).propagate(event);
        }
        return true;
    }

    @Override
    public void cleanUp(ChangeEvent event) {
        for (PointerChange change : relevantChanges) {
            if (!change.pressed) {
                times.remove(change.id);
            }
        }
        relevantChanges.clear();
        super.cleanUp(event);
    }

    /** Pointer time's new hit path runs through dependents only: other links holding it drop it. */
    public void applyBucket(long time, MutableObjectList dependents) {
        if (times.contains(time) && !dependents.contains(this)) {
            times.remove(time);
        }
        for (int index = 0; index < children.size; index++) {
            ((DependencyLink) children.content[index]).applyBucket(time, dependents);
        }
    }

    /** Cancels the links below, then this node. */
    public void dispose() {
        for (int index = 0; index < children.size; index++) {
            ((DependencyLink) children.content[index]).dispose();
        }
        node.onCancelPointerInput();
    }
}
