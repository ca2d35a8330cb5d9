package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Overlays card's header: while the studio is connected a chip with its overlay count, otherwise the connection's phase chip. */
public final class OverlaysTitleLambda implements Function2 {
    private final StudioUiState connection;
    /** The stream goes straight from the ingest (ObsSettings.directIngest). */
    private final boolean configured;

    public OverlaysTitleLambda(StudioUiState connection, boolean configured) {
        this.connection = connection;
        this.configured = configured;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (connection.connectionPhase != StudioConnectionPhase.Connected) {
            return new RemoteLambda(connection, (byte) 0).invoke(composer, changed);
        }
        int count = connection.browserSources.size();
        ObsCard.statusChip(count == 1 ? "1 overlay" : count + " overlays", StatusTone.On, null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
