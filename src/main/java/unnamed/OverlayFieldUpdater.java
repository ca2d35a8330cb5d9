package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An overlay form field's on-change: hands onChange a copy of the values with field n set to the new text. */
public final class OverlayFieldUpdater implements Function1 {
    private final Function1 onChange;
    private final OverlayAction values;
    private final byte field;

    public OverlayFieldUpdater(Function1 onChange, OverlayAction values, byte field) {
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
