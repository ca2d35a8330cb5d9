package unnamed;

/**
 * Stand-in for the UI runtime's snapshot system as state lists use it. There is one global
 * snapshot and each state object holds one record, so the current, readable and writable record is
 * that record; writes are reported to the snapshot's write observer.
 */
public final class Snapshots {
    /** The global lock that writers take before a state's own lock. */
    public static final Object lock = new Object();
    private static final SnapshotView global = new SnapshotView();

    private Snapshots() {
    }

    public static StateRecord current(StateRecord record) {
        return record;
    }

    public static StateRecord readable(StateRecord record, StateObject state) {
        return record;
    }

    public static StateRecord writable(StateRecord record, StateObject state, SnapshotView snapshot) {
        return record;
    }

    public static SnapshotView currentSnapshot() {
        return global;
    }

    public static void notifyWrite(SnapshotView snapshot, StateObject state) {
        if (snapshot.writeObserver != null) {
            snapshot.writeObserver.invoke(state);
        }
    }
}
