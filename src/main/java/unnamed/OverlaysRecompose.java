/*
 * Replays the last call of ObsScreens.ObsOverlaysSection when its scope must recompose. It stores
 * the connection state, overlay status, sync and configured flag exactly as passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ObsScreens.ObsOverlaysSection with the arguments of its last call. */
public final class OverlaysRecompose implements Function2 {
    private final StudioUiState connection;
    private final InitialStatus initialStatus;
    private final CloudStreamingSync sync;
    private final boolean configured;
    private final int changed;

    public OverlaysRecompose(StudioUiState connection, InitialStatus initialStatus, CloudStreamingSync sync, boolean configured, int changed) {
        this.connection = connection;
        this.initialStatus = initialStatus;
        this.sync = sync;
        this.configured = configured;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored changed flags get bit 0 set before updateChangedFlags, matching every other
        // restart class here.
        ObsScreens.ObsOverlaysSection(connection, initialStatus, sync, configured, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
