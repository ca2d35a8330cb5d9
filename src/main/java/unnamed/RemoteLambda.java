/*
 * Draws the OBS Remote card's header chip from the connection phase, pairing each phase with a
 * label and a tone.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The OBS Remote card's header: a chip with the studio connection's phase. */
public final class RemoteLambda implements Function2 {
    private final StudioUiState connection;
    private final byte tag;

    public RemoteLambda(StudioUiState connection, byte tag) {
        this.connection = connection;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        StudioConnectionPhase phase = connection.connectionPhase;
        String text;
        StatusTone tone;
        // Connected maps to On, Connecting to Busy, Lost to Bad.
        if (phase == StudioConnectionPhase.Connected) {
            text = "Connected";
            tone = StatusTone.On;
        } else if (phase == StudioConnectionPhase.Connecting) {
            text = "Connecting";
            tone = StatusTone.Busy;
        } else if (phase == StudioConnectionPhase.Lost) {
            text = "Lost";
            tone = StatusTone.Bad;
        } else {
            text = "Off";
            tone = StatusTone.Off;
        }
        // Called once with whichever text and tone the branches chose.
        ObsCard.statusChip(text, tone, null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
