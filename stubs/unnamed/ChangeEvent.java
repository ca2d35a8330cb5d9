package unnamed;

/** Stand-in for the UI toolkit's InternalPointerEvent: {@code changes} holds its pointer changes. */
public final class ChangeEvent {
    public final PointerChanges changes;

    public ChangeEvent(PointerChanges changes) {
        this.changes = changes;
    }
}
