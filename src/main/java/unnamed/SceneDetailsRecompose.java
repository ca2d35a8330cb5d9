package unnamed;

import kotlin.Unit;

/** Restarts ObsScreens.ObsSceneDetails with the arguments of its last call. */
public final class SceneDetailsRecompose implements ComposeContent {
    private final BrowserSource source;
    private final StudioUiState state;
    private final Clock onHide;
    private final StateUpdate onVisibility;
    private final StateUpdate onLock;
    private final Clock onRemove;
    private final Clock onClose;
    private final int changed;

    public SceneDetailsRecompose(BrowserSource source, StudioUiState state, Clock onHide, StateUpdate onVisibility, StateUpdate onLock, Clock onRemove, Clock onClose, int changed) {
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
        ObsScreens.ObsSceneDetails(source, state, onHide, onVisibility, onLock, onRemove, onClose, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
