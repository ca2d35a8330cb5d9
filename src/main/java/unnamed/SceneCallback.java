package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An overlay's button on CloudStreamingSync: kind 0 opens it in the overlay form (Edit), kind 1 shows or hides it in its scene. */
public final class SceneCallback implements Function0 {
    private final CloudStreamingSync sync;
    private final BrowserSource overlay;
    private final byte kind;

    public SceneCallback(CloudStreamingSync sync, BrowserSource overlay, byte kind) {
        this.sync = sync;
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            sync.editOverlay(overlay);
        } else {
            sync.setOverlayEnabled(overlay, !overlay.enabled);
        }
        return Unit.INSTANCE;
    }
}
