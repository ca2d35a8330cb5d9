package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI runtime's Snapshot: the one global snapshot, with an optional write observer. */
public final class SnapshotView {
    public Function1<Object, ?> writeObserver;
}
