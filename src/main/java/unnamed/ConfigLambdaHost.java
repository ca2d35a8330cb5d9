/*
 * Composes the loaded configuration card. With no config it shows a single placeholder text;
 * otherwise it shows two info rows and an outlined Reset button whose press sets dialogShown to
 * true. Each branch opens its own replace group, and the one end call after the if closes
 * whichever group was opened.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The OBS configuration card's body once loaded: the saved configuration's size and time, and Reset (which asks first). */
public final class ConfigLambdaHost implements Function2 {
    private final boolean connected;
    private final ObsConfig config;
    private final boolean localRuntime;
    private final SnapshotMutableStateImpl dialogShown;
    private final ObsUiState uiState;

    public ConfigLambdaHost(boolean connected, ObsConfig config, boolean localRuntime, SnapshotMutableStateImpl dialogShown, ObsUiState uiState) {
        this.connected = connected;
        this.config = config;
        this.localRuntime = localRuntime;
        this.dialogShown = dialogShown;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A null config takes the placeholder branch; the two group keys differ so the composer
        // can tell the branches apart.
        if (config == null) {
            composer.startReplaceGroup(-1696434084);
            TextWidget.text("No saved configuration.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.startReplaceGroup(-1696434085);
            Widgets.infoRow("Size", config.size + " bytes", null, composer, 0);
            Widgets.infoRow("Saved at", StreamingScreens.formatTime(config.updatedAt), null, composer, 0);
            // The press only sets dialogShown; it resets nothing itself.
            Function0 ask = () -> {
                dialogShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            ButtonWidget.outlinedButton(ask, null, false, null, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1696434086, new ActionDispatcher((byte) 13), composer), composer, 805306368, 510);
        }
        // Closes the replace group opened by either branch, so both paths leave the groups
        // balanced.
        composer.end(false);
        return Unit.INSTANCE;
    }
}
