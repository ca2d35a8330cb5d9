package unnamed;

import java.util.List;
import kotlin.Unit;

/** Restarts ObsScreens.ObsOverlayForm with the arguments of its last call. */
public final class OverlayFormRecompose implements ComposeContent {
    private final OverlayEditorState state;
    private final List overlays;
    private final StateUpdate onChange;
    private final Clock onSave;
    private final Clock onCancel;
    private final int changed;
    private final byte tag;

    public OverlayFormRecompose(OverlayEditorState state, List overlays, StateUpdate onChange, Clock onSave, Clock onCancel, int changed, byte tag) {
        this.state = state;
        this.overlays = overlays;
        this.onChange = onChange;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ObsScreens.ObsOverlayForm(state, overlays, onChange, onSave, onCancel, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
