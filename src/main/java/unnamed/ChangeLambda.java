/*
 * Builds the reset dialog's confirm button on each composition: a text button whose click closes
 * the dialog through the shared dialogShown flag and then asks the sync to reset the saved OBS
 * configuration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The OBS configuration reset dialog's confirm button: closes the dialog and resets the saved configuration. */
public final class ChangeLambda implements Function2 {
    private final CloudStreamingSync sync;
    private final SnapshotMutableStateImpl dialogShown;
    private final byte tag;

    public ChangeLambda(CloudStreamingSync sync, SnapshotMutableStateImpl dialogShown, byte tag) {
        this.sync = sync;
        this.dialogShown = dialogShown;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The flag is cleared before resetObsConfig runs, so the dialog closes even while the
        // reset is still going on.
        Function0 reset = () -> {
            dialogShown.setValue(Boolean.FALSE);
            sync.resetObsConfig();
            return Unit.INSTANCE;
        };
        // The button's label comes from ActionDispatcher with tag 13, passed through
        // rememberComposableLambda with this composer.
        ButtonWidget.textButton(reset, null, false, null, null, null,
                ComposableLambdas.rememberComposableLambda(1131193291, new ActionDispatcher((byte) 13), composer), composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
