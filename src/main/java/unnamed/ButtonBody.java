package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A button's content that shows the given label (kind 0 the filled button, 1 the outlined one). */
public final class ButtonBody implements Function3 {
    private final Function2 label;
    private final byte kind;

    public ButtonBody(Function2 label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        label.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
