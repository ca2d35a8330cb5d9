package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click that changes a remembered state: tag 10 flips a Boolean, 27 sets it false, 9 and 26 clear the held value. */
public final class ChangeRef implements Function0 {
    private final SnapshotMutableStateImpl state;
    private final byte tag;

    public ChangeRef(SnapshotMutableStateImpl state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 10:
                state.setValue(!((Boolean) state.getValue()));
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
