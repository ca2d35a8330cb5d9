package unnamed;

import java.util.List;
import java.util.Map;

/** The link card's button labels, the cached back-arrow icon, and the last item of a list. */
public final class DelayUtils {
    private DelayUtils() {
    }

    public static final ComposableLambda retryText = new ComposableLambda(1371612212, false, new DialogButtonContent((byte) 3));
    public static final ComposableLambda copyText = new ComposableLambda(-1960370287, false, new DialogButtonContent((byte) 12));
    public static final ComposableLambda openText = new ComposableLambda(893114474, false, new DialogButtonContent((byte) 11));
    public static final ComposableLambda cancelText = new ComposableLambda(-486624591, false, new DialogButtonContent((byte) 13));

    /** Built on first use by the back-arrow label. */
    public static VectorIcon backArrowIcon;

    /** The last item, or null for an empty list. */
    public static Object latest(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The session of kind among the previews' sessions: found while that preview is shown. */
    public static Lookup findSession(Map<ControlAction, ActionState> sessions, ControlAction kind) {
        ActionState state = sessions.get(kind);
        if (state == null) {
            state = new ActionState(3);
        }
        return new Lookup(state.active, state.info);
    }
}
