/*
 * Lays out an overlay's row of text buttons in a fixed order, each through button(), which wraps
 * its label in a remembered composable lambda. The two layer buttons pass true (up) or false
 * (down) to onLayer. The mute button appears only when the overlay's visible flag is non-null, and
 * that flag is taken as the muted state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * An overlay's action buttons: Edit, Show/Hide, Layer up, Layer down, Mute/Unmute (when it has
 * audio) and Remove (which asks first).
 */
public final class SceneActionsLambda implements Function3 {
    private final Function0 onEdit;
    private final StudioUiState state;
    private final Function1 onMute;
    private final BrowserSource overlay;
    private final Function0 onShowHide;
    private final Function0 onRemove;
    private final Function1 onLayer;

    public SceneActionsLambda(Function0 onEdit, StudioUiState state, Function1 onMute, BrowserSource overlay, Function0 onShowHide, Function0 onRemove, Function1 onLayer) {
        this.onEdit = onEdit;
        this.state = state;
        this.onMute = onMute;
        this.overlay = overlay;
        this.onShowHide = onShowHide;
        this.onRemove = onRemove;
        this.onLayer = onLayer;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        button(onEdit, new ActionDispatcher((byte) 25), composer);
        // The label is given the overlay's enabled flag inverted.
        button(onShowHide, new ActionMenuItem((byte) 4, !overlay.enabled), composer);
        button(() -> onLayer.invoke(Boolean.TRUE), new ActionDispatcher((byte) 23), composer);
        button(() -> onLayer.invoke(Boolean.FALSE), new ActionDispatcher((byte) 24), composer);
        Boolean muted = overlay.visible;
        if (muted != null) {
            // Each branch opens a replace group with its own key, and the end call below closes
            // whichever one opened, so the composer keeps the mute button's slots apart from the
            // Remove button's when the mute button comes and goes.
            composer.startReplaceGroup(356890819);
            // A click passes the opposite of the current state, so an overlay with muted true gets
            // false (unmute).
            button(() -> onMute.invoke(!muted), new ActionMenuItem((byte) 5, muted), composer);
        } else {
            composer.startReplaceGroup(356890820);
        }
        composer.end(false);
        button(onRemove, new ActionDispatcher((byte) 26), composer);
        return Unit.INSTANCE;
    }

    private static void button(Function0 onClick, Function3 label, Composer composer) {
        ButtonWidget.textButton(onClick, null, false, null, null, null, ComposableLambdas.rememberComposableLambda(356890821, label, composer), composer, 805306368, 510);
    }
}
