package unnamed;

/** A click that puts its item into a remembered state (the overlay whose details open). */
public final class PairedCallback implements Clock {
    private final Object item;
    private final SnapshotMutableStateImpl state;
    private final byte tag;

    public PairedCallback(Object item, SnapshotMutableStateImpl state, byte tag) {
        this.item = item;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        state.setValue(item);
        return UnitValue.INSTANCE;
    }
}
