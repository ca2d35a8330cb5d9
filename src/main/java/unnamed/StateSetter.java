package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Puts the value it is given into a remembered state (a switch's or a callback's new value). */
public final class StateSetter implements Function1 {
    private final SnapshotMutableStateImpl state;
    private final byte tag;

    public StateSetter(SnapshotMutableStateImpl state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
