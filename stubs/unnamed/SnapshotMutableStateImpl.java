package unnamed;

import java.util.Objects;

/**
 * Stand-in for the UI toolkit's snapshot MutableState (mutableStateOf): a value that composition
 * reads and that anyone may write. A read during a pass is recorded; a write of an unequal value
 * schedules a new pass of every composer that read it.
 */
public final class SnapshotMutableStateImpl {
    private volatile Object value;

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    /** The policy argument (structural equality in every caller) is the only one the stand-in has. */
    public SnapshotMutableStateImpl(Object value, Object policy) {
        this(value);
    }

    public Object getValue() {
        Composer.recordRead(this);
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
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
