package unnamed;

import java.util.Objects;

/**
 * Stand-in for the UI toolkit's snapshot MutableState (mutableStateOf): a value that composition
 * reads and that anyone may write. A read during a pass is recorded; a write of an unequal value
 * schedules a new pass of every composer that read it (equality per the policy).
 */
public final class SnapshotMutableStateImpl {
    private volatile Object value;
    private final boolean referential;

    public SnapshotMutableStateImpl(Object value) {
        this(value, StateFactory.structuralPolicy);
    }

    /** With {@link StateFactory#referencePolicy} a write counts when it is another object, else when it is unequal. */
    public SnapshotMutableStateImpl(Object value, Object policy) {
        this.value = value;
        this.referential = policy == StateFactory.referencePolicy;
    }

    public Object getValue() {
        Composer.recordRead(this);
        return value;
    }

    public void setValue(Object newValue) {
        if (referential ? value == newValue : Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        Composer.notifyWrite(this);
    }

    /** Sets the value without telling readers (a collected flow's current value, read in the pass). */
    void refresh(Object newValue) {
        value = newValue;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
