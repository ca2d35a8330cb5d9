/*
 * Supplies the Cancel slot of the overlay form dialog: a text button that calls onCancel, with the
 * saving flag captured when the dialog was composed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The overlay form dialog's Cancel button, disabled while a save is running. */
public final class OverlayCancel implements Function2 {
    private final Function0 onCancel;
    private final boolean saving;

    public OverlayCancel(Function0 onCancel, boolean saving) {
        this.onCancel = onCancel;
        this.saving = saving;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Enabled is !saving, so cancel cannot be pressed mid-save; the label is ActionDispatcher
        // variant 12, kept under a fixed key across recompositions.
        ButtonWidget.textButton(onCancel, null, !saving, null, null, null,
                ComposableLambdas.rememberComposableLambda(1703053044, new ActionDispatcher((byte) 12), composer), composer, 805306368, 506);
        return Unit.INSTANCE;
    }
}
