/*
 * Draws the Cloud Streaming status body. It reads the remembered UI state on every invoke, so the
 * content follows the latest ObsUiState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Cloud Streaming screen's status body: StreamingScreens.showStatusContent with the current UI state. */
public final class StatusBody implements Function2 {
    private final CloudStreamingSync sync;
    private final SnapshotMutableStateImpl uiState;
    private final byte tag;

    public StatusBody(CloudStreamingSync sync, SnapshotMutableStateImpl uiState, byte tag) {
        this.sync = sync;
        this.uiState = uiState;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes 0 as the changed flags, whatever invoke was given.
        StreamingScreens.showStatusContent((ObsUiState) uiState.getValue(), sync, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
