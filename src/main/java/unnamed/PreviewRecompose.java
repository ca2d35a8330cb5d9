package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsPreview with the arguments of its last call (tag 0 from the loading path, 1 from the image path). */
public final class PreviewRecompose implements Function2 {
    private final OverlaysPreview image;
    private final String message;
    private final int changed;
    private final byte tag;

    public PreviewRecompose(OverlaysPreview image, String message, int changed, byte tag) {
        this.image = image;
        this.message = message;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ObsScreens.ObsPreview(image, message, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
