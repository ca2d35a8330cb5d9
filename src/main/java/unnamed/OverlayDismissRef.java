package unnamed;

import kotlin.Unit;

/** The overlay form dialog's dismiss request: closes the form (onCancel) unless a save is running. */
public final class OverlayDismissRef implements Clock {
    private final byte tag;
    private final Clock onCancel;
    private final boolean saving;

    public OverlayDismissRef(byte tag, Clock onCancel, boolean saving) {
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
