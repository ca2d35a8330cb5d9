package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Anti-Drop form's Save: reads the form's numbers (the round-trip time and the output cap may
 * be blank for 0), and sends the settings with the saved scenes through the sync; a number that
 * can't be read leaves a message instead.
 */
public final class SaveAction implements Function0 {
    private final NetworkPolicy saved;
    private final CloudStreamingSync sync;
    private final SnapshotMutableStateImpl form;
    private final SnapshotMutableStateImpl message;
    private final byte tag;

    public SaveAction(NetworkPolicy saved, CloudStreamingSync sync, SnapshotMutableStateImpl form, SnapshotMutableStateImpl message, byte tag) {
        this.saved = saved;
        this.sync = sync;
        this.form = form;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        AntiDropForm f = (AntiDropForm) form.getValue();
        Integer low = StreamUtils.parseNonNegativeInt(f.fallbackScene, false);
        Integer offline = StreamUtils.parseNonNegativeInt(f.sourceName, false);
        Integer rtt = StreamUtils.parseNonNegativeInt(f.bitrateThreshold, true);
        Integer retries = StreamUtils.parseNonNegativeInt(f.offlineScene, false);
        Integer output = StreamUtils.parseNonNegativeInt(f.offlineTimeout, true);
        if (low == null || offline == null || rtt == null || retries == null || output == null) {
            message.setValue("Each value must be a whole number, 0 or more.");
        } else {
            message.setValue(null);
            sync.saveAntiDrop(new NetworkPolicy(low, offline, rtt, retries, f.switchBackInstantly, output, saved.scenes));
        }
        return Unit.INSTANCE;
    }
}
