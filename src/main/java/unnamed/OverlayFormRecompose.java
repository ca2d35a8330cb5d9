/*
 * Holds everything the overlay form was last called with, so the form's scope can be run again
 * when it must recompose. The invoke method ignores its second argument and replays the stored
 * state, overlays and three callbacks into ObsScreens.ObsOverlayForm on the composer it is given.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsOverlayForm with the arguments of its last call. */
public final class OverlayFormRecompose implements Function2 {
    private final OverlayEditorState state;
    private final List overlays;
    private final Function1 onChange;
    private final Function0 onSave;
    private final Function0 onCancel;
    /**
     * The flags the form's original caller passed; they are reused, with bit 0 set, on every
     * restart.
     */
    private final int changed;
    private final byte tag;

    public OverlayFormRecompose(OverlayEditorState state, List overlays, Function1 onChange, Function0 onSave, Function0 onCancel, int changed, byte tag) {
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
        // The same call with the stored arguments; changed | 1 sets the lowest bit before
        // updateChangedFlags, as every restart class here does.
        ObsScreens.ObsOverlayForm(state, overlays, onChange, onSave, onCancel, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
