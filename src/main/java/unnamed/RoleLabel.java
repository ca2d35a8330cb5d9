package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A button label (scope, composer, changed): the text of the label it holds, a StreamRole by its name. */
public final class RoleLabel implements Function3<Object, Object, Object, Object> {
    private final Object label;
    private final byte variant;

    public RoleLabel(Object label, byte variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TextWidget.text(String.valueOf(label), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
