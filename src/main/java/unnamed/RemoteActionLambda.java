/*
 * Draws the OBS Remote card's body from the studio connection's phase. Off or Lost shows Connect,
 * whose click asks streamManager to start a session; any other phase shows Disconnect, which calls
 * streamManager.disconnect. Either way the scene list follows, so it appears in every phase.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The OBS Remote card's body: Connect while the studio is off or lost (possible once the server is
 * on; a connection by hand, not an auto-start, so the studio stays controllable), Disconnect
 * otherwise, then the scene list.
 */
public final class RemoteActionLambda implements Function2 {
    private final CloudStreamingSync sync;
    private final StudioUiState connection;
    private final boolean localOverlays;
    /**
     * Whether the studio's server is on; it enables Connect.
     */
    private final boolean obsOn;

    public RemoteActionLambda(CloudStreamingSync sync, StudioUiState connection, boolean localOverlays, boolean obsOn) {
        this.sync = sync;
        this.connection = connection;
        this.localOverlays = localOverlays;
        this.obsOn = obsOn;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        StudioConnectionPhase phase = connection.connectionPhase;
        // Only Off and Lost offer Connect; Connecting and Connected fall to Disconnect, so a
        // connection attempt can be dropped before it completes.
        if (phase == StudioConnectionPhase.Off || phase == StudioConnectionPhase.Lost) {
            // Each branch opens its own replace group with a distinct key, keeping the two
            // buttons' remembered content apart when the phase flips.
            composer.startReplaceGroup(1328089140);
            Function0 connect = () -> {
                // Passes false, the manual path, so the session starts without auto-start.
                sync.streamManager.launchSession(false);
                return Unit.INSTANCE;
            };
            // Enabled follows obsOn, so Connect cannot be pressed while the server is off.
            ButtonWidget.outlinedButton(connect, null, obsOn, null, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1328089141, new ActionDispatcher((byte) 16), composer), composer, 805306368, 506);
        } else {
            composer.startReplaceGroup(1328089142);
            Function0 disconnect = () -> {
                sync.streamManager.disconnect();
                return Unit.INSTANCE;
            };
            ButtonWidget.outlinedButton(disconnect, null, false, null, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1328089143, new ActionDispatcher((byte) 17), composer), composer, 805306368, 510);
        }
        // Closes whichever group the branch opened; both branches open exactly one, so this single
        // end balances either path.
        composer.end(false);
        // Outside the groups, so the scene list is drawn below the button in every phase.
        ObsScreens.ObsSceneList(connection, sync, composer, 0);
        return Unit.INSTANCE;
    }
}
