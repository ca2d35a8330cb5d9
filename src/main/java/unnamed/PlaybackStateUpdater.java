/*
 * Reducer over DashboardData for one ControlAction. invoke reads and rewrites that action's
 * ActionState through StateReducers, and the variant byte picks the new state. Variant 0 changes
 * only an active state, variant 1 installs ActionState(3), and any other variant installs
 * ActionState(2).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlaybackStateUpdater implements Function1 {
    public final byte variant;
    public final ControlAction action;

    public PlaybackStateUpdater(ControlAction action, byte variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object state) {
        byte variant = this.variant;
        ControlAction action = this.action;
        DashboardData appState = (DashboardData) state;
        switch (variant) {
            case 0:
                appState.getClass();
                ActionState actionState = StateReducers.actionState(appState, action);
                // An inactive state leaves appState exactly as it was given.
                if (actionState.active) {
                    ConnectionInfo playbackInfo = actionState.info;
                    playbackInfo.getClass();
                    // Failed info is kept unchanged, so a failed connection stays Failed. Any
                    // other status is copied as Playing, and the active flag is carried over as it
                    // was.
                    ConnectionInfo updated = playbackInfo.status != PlaybackStatus.Failed
                            ? ConnectionInfo.copy(playbackInfo, PlaybackStatus.Playing, 0, 0, null, 4)
                            : playbackInfo;
                    boolean active = actionState.active;
                    appState = StateReducers.withActionState(appState, action, new ActionState(active, updated));
                }
                return appState;
            case 1:
                appState.getClass();
                return StateReducers.withActionState(appState, action, new ActionState(3));
            default:
                appState.getClass();
                return StateReducers.withActionState(appState, action, new ActionState(2));
        }
    }
}
