/*
 * Holds the last arguments of ObsScreens.ObsConfigDialog (state, sync, saved config, connected
 * flag and change word) and replays them with the composer passed to invoke. The second invoke
 * argument is ignored, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsConfigDialog with the arguments of its last call. */
public final class ConfigRecompose implements Function2 {
    private final ObsUiState uiState;
    private final CloudStreamingSync sync;
    private final ObsConfig obsConfig;
    private final boolean connected;
    private final int changed;
    private final byte tag;

    public ConfigRecompose(ObsUiState uiState, CloudStreamingSync sync, ObsConfig obsConfig, boolean connected, int changed, byte tag) {
        this.uiState = uiState;
        this.sync = sync;
        this.obsConfig = obsConfig;
        this.connected = connected;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The change word is passed on with its lowest bit set, through Flags.updateChangedFlags.
        ObsScreens.ObsConfigDialog(uiState, sync, obsConfig, connected, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
