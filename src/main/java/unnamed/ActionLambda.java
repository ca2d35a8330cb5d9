package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Built with (overlay, tag) it is a dialog title: tag 0 the overlay form's ("Add overlay" for a new
 * one, "Edit overlay"), tag 1 the remove confirm's. Built with (sync, target, state, tag) it is a
 * confirm button's action, which closes its dialog (clears state): tag 14 removes the overlay,
 * 3 removes the additional ingest, 4 deletes the destination.
 */
public final class ActionLambda implements Function2, Function0 {
    private final Object first;
    private final Object second;
    private final SnapshotMutableStateImpl state;
    private final byte tag;

    public ActionLambda(Object first, byte tag) {
        this(first, null, null, tag);
    }

    public ActionLambda(Object first, Object second, SnapshotMutableStateImpl state, byte tag) {
        this.first = first;
        this.second = second;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        BrowserSource overlay = (BrowserSource) first;
        if (tag == 0 && overlay == null) {
            new ActionDispatcher((byte) 20).invoke(RowScope.INSTANCE, composer, 6);
        } else {
            String title = tag == 0 ? "Edit overlay" : "Remove \u201c" + overlay.name + "\u201d?";
            TextWidget.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        CloudStreamingSync sync = (CloudStreamingSync) first;
        state.setValue(null);
        switch (tag) {
            case 14:
                sync.removeOverlay((BrowserSource) second);
                break;
            case 3:
                sync.removeIngest((Ingest) second);
                break;
            case 4:
                sync.deleteDestination((Destination) second);
                break;
            default:
                WhenErrors.noBranch();
        }
        return Unit.INSTANCE;
    }
}
