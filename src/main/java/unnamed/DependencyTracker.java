/*
 * Keeps a tree of DependencyLink nodes under one DependencyGraph root and drives it through change
 * events. update walks a list of dependencies down the tree, reusing a matching child or appending
 * a new link, and records a time on each. When asked, it hands the links gathered for each time to
 * the root's children. applyChange runs invalidate and then propagate over the root's children
 * while isInvalidating is set. flushPending and removeDependents called in that window only record
 * their request in the hasPending flags and the removals list, and applyChange replays them
 * afterwards.
 */
package unnamed;

import androidx.collection.MutableLongObjectMap;
import androidx.collection.MutableObjectList;
import java.util.List;

public final class DependencyTracker {
    public final DependencyOwner owner;
    /**
     * Nodes whose removal was requested while isInvalidating was set; applyChange drains and
     * clears it.
     */
    public final MutableObjectList removals;
    public final DependencyGraph graph;
    /**
     * Links grouped by the time passed to update; it is filled only when invalidate is true and
     * emptied at the end of every update.
     */
    public final MutableLongObjectMap dependentsByTime;
    /**
     * True only between the invalidate and propagate passes of applyChange; while it is set,
     * flushPending and removeDependents defer instead of changing the tree.
     */
    public boolean isInvalidating;
    public boolean hasPendingFlush;
    public boolean hasPendingDispose;
    public boolean hasPendingRemoval;

    /**
     * Treats newDependencies as a path from the root: each attached node is looked up among the
     * children of the previous link and becomes the parent for the next. Unattached nodes are
     * skipped and do not move the position. For [A, B] with A already a root child but B not under
     * A, A is reused and B is appended as A's child.
     */
    public final void update(long time, List newDependencies, boolean invalidate) {
        DependencyLink link;
        int size = newDependencies.size();
        // Existing links are reused only until the first dependency without a match.
        boolean reuseHint = true;
        DependencyGraph existingRoot = this.graph;
        DependencyGraph previous = existingRoot;
        for (int i = 0; i < size; i++) {
            DependencyNode dependency = (DependencyNode) newDependencies.get(i);
            // Only attached dependencies get a detach listener and a place in the tree.
            if (dependency.attached) {
                PairedCallback source = new PairedCallback(this, dependency, (byte) 19);
                dependency.detachListener = source;
                if (reuseHint) {
                    MutableVector links = previous.children;
                    Object[] items = links.content;
                    int length = links.size;
                    DependencyLink found = null;
                    for (int j = 0; j < length; j++) {
                        DependencyLink candidate = (DependencyLink) items[j];
                        // Matching uses equals, and only the first equal child is taken.
                        if (candidate.node.equals(dependency)) {
                            found = candidate;
                            break;
                        }
                    }
                    link = found;
                } else {
                    link = null;
                }
                if (link != null) {
                    // A reused link is marked retained and records this time in addition to the
                    // ones it already had.
                    link.retained = true;
                    link.times.add(time);
                    if (invalidate) {
                        Object bucket = this.dependentsByTime.get(time);
                        if (bucket == null) {
                            bucket = new MutableObjectList();
                            this.dependentsByTime.set(time, bucket);
                        }
                        ((MutableObjectList) bucket).add(link);
                    }
                } else {
                    // A new link has no children yet, so every later dependency in this call skips
                    // the search and is appended directly.
                    reuseHint = false;
                    DependencyLink newLink = new DependencyLink(dependency);
                    newLink.times.add(time);
                    if (invalidate) {
                        Object bucket = this.dependentsByTime.get(time);
                        if (bucket == null) {
                            bucket = new MutableObjectList();
                            this.dependentsByTime.set(time, bucket);
                        }
                        ((MutableObjectList) bucket).add(newLink);
                    }
                    previous.children.add(newLink);
                    link = newLink;
                }
                previous = link;
            }
        }
        // After the walk, each time bucket is offered to every child of the root through
        // applyBucket.
        if (invalidate) {
            long[] keys = this.dependentsByTime.keys;
            Object[] values = this.dependentsByTime.values;
            long[] metadata = this.dependentsByTime.metadata;
            // metadata holds one long per group of 8 slots, and lastGroup is the index of the last
            // group. With fewer than 2 longs no group is scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long bits = metadata[group];
                    // A group whose masked bits equal the constant is skipped without reading any
                    // of its slots; other groups are scanned slot by slot.
                    if (((~bits << 7) & bits & -9187201950435737472L) != -9187201950435737472L) {
                        // chunkEnd is 8 for every group but the last, which gets 7. For metadata
                        // of length 3, lastGroup is 1, so group 0 scans 8 slots and group 1 scans 7.
                        int chunkEnd = 8 - (~(group - lastGroup) >>> 31);
                        for (int k = 0; k < chunkEnd; k++) {
                            // The low byte of bits describes slot k; a value below 128 marks a
                            // filled slot whose key and bucket are read.
                            if ((255 & bits) < 128) {
                                int entryIndex = (group << 3) + k;
                                long bucketTime = keys[entryIndex];
                                MutableObjectList dependents = (MutableObjectList) values[entryIndex];
                                MutableVector rootLinks = existingRoot.children;
                                Object[] rootItems = rootLinks.content;
                                int rootCount = rootLinks.size;
                                for (int m = 0; m < rootCount; m++) {
                                    ((DependencyLink) rootItems[m]).applyBucket(bucketTime, dependents);
                                }
                            }
                            // Shifting by 8 moves the next slot's byte into the low position.
                            bits >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so the outer loop stops
                        // after it.
                        if (chunkEnd != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Emptied on every call, so buckets from one update never carry over into the next.
        this.dependentsByTime.clear();
    }

    /**
     * Returns false without touching any link when prepare rejects the change. Otherwise it
     * returns true if any root child returned true from invalidate or from propagate.
     */
    public final boolean applyChange(ChangeEvent change, boolean inBounds) {
        MutableVector links = this.graph.children;
        DependencyGraph g = this.graph;
        if (!g.prepare(change.changes, this.owner, change, inBounds)) {
            return false;
        }
        this.isInvalidating = true;
        Object[] items = links.content;
        int length = links.size;
        boolean invalidatedLinks = false;
        // Every child is visited: the OR with invalidatedLinks keeps the flag true after the first
        // hit instead of stopping the loop, and propagate is treated the same way below.
        for (int i = 0; i < length; i++) {
            DependencyLink link = (DependencyLink) items[i];
            if (link.invalidate(change, inBounds) || invalidatedLinks) {
                invalidatedLinks = true;
            }
        }
        Object[] propagateItems = links.content;
        int propagateCount = links.size;
        boolean reachedLinks = false;
        for (int j = 0; j < propagateCount; j++) {
            DependencyLink link = (DependencyLink) propagateItems[j];
            if (link.propagate(change) || reachedLinks) {
                reachedLinks = true;
            }
        }
        // cleanUp runs while isInvalidating is still set, so any removal or flush it triggers is
        // deferred as well.
        g.cleanUp(change);
        boolean didInvalidate = reachedLinks || invalidatedLinks;
        // Cleared before the deferred work is replayed, so removeDependents and flushPending below
        // act at once instead of deferring again.
        this.isInvalidating = false;
        // Deferred work runs in a fixed order: queued removals first, then the flush, then the
        // clear for a pending dispose.
        if (this.hasPendingRemoval) {
            this.hasPendingRemoval = false;
            MutableObjectList pending = this.removals;
            int pendingCount = pending.getSize();
            for (int p = 0; p < pendingCount; p++) {
                removeDependents((DependencyNode) pending.get(p));
            }
            pending.clear();
        }
        if (this.hasPendingFlush) {
            this.hasPendingFlush = false;
            flushPending();
        }
        if (this.hasPendingDispose) {
            this.hasPendingDispose = false;
            g.children.clear();
        }
        return didInvalidate;
    }

    /**
     * Disposes every root child and clears the root's children. While a change is being applied it
     * only sets hasPendingFlush, and applyChange calls it again afterwards.
     */
    public final void flushPending() {
        if (this.isInvalidating) {
            this.hasPendingFlush = true;
            return;
        }
        DependencyGraph g = this.graph;
        MutableVector links = g.children;
        Object[] items = links.content;
        int length = links.size;
        for (int i = 0; i < length; i++) {
            ((DependencyLink) items[i]).dispose();
        }
        // While a dispose is pending, g.children.clear() is left for applyChange to run.
        if (this.hasPendingDispose) {
            this.hasPendingDispose = true;
        } else {
            g.children.clear();
        }
    }

    /**
     * Depth-first search from the root using the graph's reusable stack. It removes and disposes
     * every link whose node equals the given one, at any depth, and does not descend below a
     * removed link. While a change is being applied, the node is queued in removals instead.
     */
    public final void removeDependents(DependencyNode node) {
        if (this.isInvalidating) {
            this.hasPendingRemoval = true;
            this.removals.add(node);
            return;
        }
        DependencyGraph g = this.graph;
        MutableObjectList stack = g.removalStack;
        stack.clear();
        stack.add(g);
        while (stack.isNotEmpty()) {
            DependencyGraph current = (DependencyGraph) stack.removeAt(stack.getSize() - 1);
            // index advances only when the child stays, because remove shifts the next child into
            // the current slot.
            for (int index = 0; index < current.children.size; ) {
                DependencyLink child = (DependencyLink) current.children.content[index];
                if (child.node.equals(node)) {
                    current.children.remove(child);
                    child.dispose();
                } else {
                    stack.add(child);
                    index++;
                }
            }
        }
    }

    public DependencyTracker(DependencyOwner owner) {
        this.owner = owner;
        this.removals = new MutableObjectList();
        this.graph = new DependencyGraph();
        this.dependentsByTime = new MutableLongObjectMap(10);
    }
}
