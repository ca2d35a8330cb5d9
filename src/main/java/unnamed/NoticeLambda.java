package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The OBS result notice: built with (notice, onDismiss) it is the card's body (the notice's text
 * and a Dismiss button); built with the change bits as well, it restarts ObsScreens.ObsResultNotice.
 */
public final class NoticeLambda implements Function2 {
    private final StreamError notice;
    private final Function0 onDismiss;
    private final int changed;
    private final boolean restart;

    public NoticeLambda(StreamError notice, Function0 onDismiss) {
        this.notice = notice;
        this.onDismiss = onDismiss;
        this.changed = 0;
        this.restart = false;
    }

    public NoticeLambda(StreamError notice, Function0 onDismiss, int changed) {
        this.notice = notice;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            ObsScreens.ObsResultNotice(notice, onDismiss, composer, Flags.updateChangedFlags(changed | 1));
        } else {
            TextWidget.text(notice.message, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            ButtonWidget.textButton(onDismiss, null, false, null, null, null, ObsCard.dismissNoticeContent, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
