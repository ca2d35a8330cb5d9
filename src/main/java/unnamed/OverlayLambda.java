/*
 * One Function2 class serving as two unrelated pieces of the overlay UI, fixed by which
 * constructor built it. The three-argument form draws the dialog's Save button and its label; the
 * two-argument form draws just a scene chip's text. The saving flag and callbacks are captured at
 * construction, so a new instance is needed when they change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Built with (onSave, saving, overlay) it is the overlay form dialog's Save button, disabled while
 * a save runs; built with (name, 1) it is a scene chip's label.
 */
public final class OverlayLambda implements Function2 {
    /**
     * Null exactly when the label constructor was used; invoke branches on this.
     */
    private final Function0 onSave;
    private final boolean saving;
    private final BrowserSource overlay;
    private final String name;

    public OverlayLambda(Function0 onSave, boolean saving, BrowserSource overlay) {
        this.onSave = onSave;
        this.saving = saving;
        this.overlay = overlay;
        this.name = null;
    }

    public OverlayLambda(String name, byte tag) {
        this.onSave = null;
        this.saving = false;
        this.overlay = null;
        this.name = name;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A null onSave is the only sign of label mode, so the button constructor must be given a
        // non-null onSave.
        if (onSave == null) {
            TextWidget.text(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            // Enabled is !saving, so a second save cannot start while one runs.
            ButtonWidget.textButton(onSave, null, !saving, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1276498546, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
                        // Shows "Saving…" while the save runs and "Save" otherwise, so the label
                        // tracks the saving flag captured at construction.
                        TextWidget.text(saving ? "Saving\u2026" : "Save", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
                        return Unit.INSTANCE;
                    }, composer), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
