/*
 * Replays the last call of ObsScreens.ObsRemoteSection with the stored UI state, connection state
 * and sync when its scope must recompose.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsRemoteSection with the arguments of its last call. */
public final class RemoteRecompose implements Function2 {
    private final ObsUiState uiState;
    private final StudioUiState connection;
    private final CloudStreamingSync sync;
    private final int changed;

    public RemoteRecompose(ObsUiState uiState, StudioUiState connection, CloudStreamingSync sync, int changed) {
        this.uiState = uiState;
        this.connection = connection;
        this.sync = sync;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed flags get bit 0 set before updateChangedFlags, the same as the other
        // restart classes.
        ObsScreens.ObsRemoteSection(uiState, connection, sync, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
