/*
 * Holds every argument of one ObsSceneDetails call, plus its changed flags, so the composer can
 * rerun just that call. invoke passes them back in the same order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsSceneDetails with the arguments of its last call. */
public final class SceneDetailsRecompose implements Function2 {
    private final BrowserSource source;
    private final StudioUiState state;
    private final Function0 onHide;
    private final Function1 onVisibility;
    private final Function1 onLock;
    private final Function0 onRemove;
    private final Function0 onClose;
    private final int changed;

    public SceneDetailsRecompose(BrowserSource source, StudioUiState state, Function0 onHide, Function1 onVisibility, Function1 onLock, Function0 onRemove, Function0 onClose, int changed) {
        this.source = source;
        this.state = state;
        this.onHide = onHide;
        this.onVisibility = onVisibility;
        this.onLock = onLock;
        this.onRemove = onRemove;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags are ORed with 1 and run through Flags.updateChangedFlags. The composer
        // is the only new input; the second argument is ignored.
        ObsScreens.ObsSceneDetails(source, state, onHide, onVisibility, onLock, onRemove, onClose, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
