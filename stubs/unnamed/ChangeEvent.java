package unnamed;

/** Stand-in for the UI toolkit's InternalPointerEvent: {@code target} holds its ChangeKey changes. */
public final class ChangeEvent {
    public final Object target;

    public ChangeEvent(ChangeKey changes) {
        this.target = changes;
    }
}
