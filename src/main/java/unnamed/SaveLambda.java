package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's dismiss button: tag 4 "Cancel" on the quick-control confirm (clears the pending
 * command), 5 "Keep it" on the overlay remove confirm (clears the chosen overlay), 6 "Keep it" on
 * the OBS configuration reset (closes the dialog).
 */
public final class SaveLambda implements Function2 {
    private final SnapshotMutableStateImpl state;
    private final byte tag;

    public SaveLambda(SnapshotMutableStateImpl state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Object onClick = composer.rememberedValue();
        if (onClick == Composer.Empty) {
            onClick = new ChangeRef(state, tag == 6 ? (byte) 27 : (byte) 9);
            composer.updateRememberedValue(onClick);
        }
        byte label = tag == 4 ? (byte) 9 : tag == 5 ? (byte) 22 : (byte) 15;
        ButtonWidget.textButton((Function0) onClick, null, false, null, null, null,
                ComposableLambdas.rememberComposableLambda(1541663794, new ActionDispatcher(label), composer), composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
