package unnamed;

/** The OBS Remote card's header: a chip with the studio connection's phase. */
public final class RemoteLambda implements ComposeContent {
    private final ObsState connection;
    private final byte tag;

    public RemoteLambda(ObsState connection, byte tag) {
        this.connection = connection;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ConnectionStatus phase = connection.a;
        String text;
        StatusTone tone;
        if (phase == ConnectionStatus.Connected) {
            text = "Connected";
            tone = StatusTone.On;
        } else if (phase == ConnectionStatus.Connecting) {
            text = "Connecting";
            tone = StatusTone.Busy;
        } else if (phase == ConnectionStatus.Lost) {
            text = "Lost";
            tone = StatusTone.Bad;
        } else {
            text = "Off";
            tone = StatusTone.Off;
        }
        ObsCard.statusChip(text, tone, null, (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
