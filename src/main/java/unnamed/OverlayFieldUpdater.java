package unnamed;

import kotlin.Unit;

/** An overlay form field's on-change: hands onChange a copy of the values with field n set to the new text. */
public final class OverlayFieldUpdater implements StateUpdate {
    private final StateUpdate onChange;
    private final OverlayAction values;
    private final byte field;

    public OverlayFieldUpdater(StateUpdate onChange, OverlayAction values, byte field) {
        this.onChange = onChange;
        this.values = values;
        this.field = field;
    }

    @Override
    public Object invoke(Object text) {
        onChange.invoke(values.with(field, (String) text));
        return Unit.INSTANCE;
    }
}
