package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The overlay form dialog's dismiss request: closes the form (onCancel) unless a save is running. */
public final class OverlayDismissRef implements Function0 {
    private final byte tag;
    private final Function0 onCancel;
    private final boolean saving;

    public OverlayDismissRef(byte tag, Function0 onCancel, boolean saving) {
        this.tag = tag;
        this.onCancel = onCancel;
        this.saving = saving;
    }

    @Override
    public Object invoke() {
        if (!saving) {
            onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
