package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A scene chip's click in the overlay form: hands onChange a copy of the values with that scene chosen. */
public final class OverlayCallback implements Function0 {
    private final Function1 onChange;
    private final OverlayAction values;
    private final String scene;
    private final byte tag;

    public OverlayCallback(Function1 onChange, OverlayAction values, String scene, byte tag) {
        this.onChange = onChange;
        this.values = values;
        this.scene = scene;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        onChange.invoke(values.with(7, scene));
        return Unit.INSTANCE;
    }
}
