package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An overlay's two-way button on CloudStreamingSync: kind 0 moves it a layer up (true) or down (false), kind 1 mutes (true) or unmutes it. */
public final class SceneToggleCallback implements Function1 {
    private final CloudStreamingSync sync;
    private final BrowserSource overlay;
    private final byte kind;

    public SceneToggleCallback(CloudStreamingSync sync, BrowserSource overlay, byte kind) {
        this.sync = sync;
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            sync.moveOverlayLayer(overlay, (Boolean) value);
        } else {
            sync.setOverlayMuted(overlay, (Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
