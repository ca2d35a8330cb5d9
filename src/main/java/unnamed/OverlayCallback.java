package unnamed;

import kotlin.Unit;

/** A scene chip's click in the overlay form: hands onChange a copy of the values with that scene chosen. */
public final class OverlayCallback implements Clock {
    private final StateUpdate onChange;
    private final OverlayAction values;
    private final String scene;
    private final byte tag;

    public OverlayCallback(StateUpdate onChange, OverlayAction values, String scene, byte tag) {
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
