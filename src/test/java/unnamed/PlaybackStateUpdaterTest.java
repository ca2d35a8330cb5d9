/*
 * Tests PlaybackStateUpdater, a reducer whose byte tag selects the change it makes to one
 * preview's ActionState inside DashboardData. Its invoke takes the old data and returns the new
 * data. Each case builds a one-session state with the with helper, runs the updater, and reads the
 * session back through StateReducers.actionState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** PlaybackStateUpdater rewrites one preview's session in the dashboard data (DashboardData.sessions). */
public class PlaybackStateUpdaterTest {
    private static final DropDetail DROP = new DropDetail("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", null, null);

    /**
     * Builds a DashboardData holding only the given preview's session, with the given shown flag
     * and connection info.
     */
    private static DashboardData with(ControlAction kind, boolean active, ConnectionInfo info) {
        return StateReducers.withActionState(new DashboardData(), kind, new ActionState(active, info));
    }

    @Test
    public void playingClearsAttemptsAndErrorButKeepsGeneration() {
        DashboardData state = with(ControlAction.Program, true, new ConnectionInfo(PlaybackStatus.Reconnecting, 3, 7, DROP));
        // Tag 0 on a Reconnecting session sets Playing, drops attempts from 3 to 0 and clears the
        // error. Generation 7 is kept unchanged.
        DashboardData next = (DashboardData) new PlaybackStateUpdater(ControlAction.Program, (byte) 0).invoke(state);
        assertEquals(new ConnectionInfo(PlaybackStatus.Playing, 0, 7, null), StateReducers.actionState(next, ControlAction.Program).info);
    }

    @Test
    public void playingLeavesFailedAndHiddenPreviewsAlone() {
        // A Failed session must not be revived by a late playing report, so its info comes back
        // equal and untouched.
        ConnectionInfo failed = new ConnectionInfo(PlaybackStatus.Failed, 5, 2, DROP);
        DashboardData state = with(ControlAction.Ingest, true, failed);
        DashboardData next = (DashboardData) new PlaybackStateUpdater(ControlAction.Ingest, (byte) 0).invoke(state);
        assertEquals(failed, StateReducers.actionState(next, ControlAction.Ingest).info);
        DashboardData hidden = with(ControlAction.Ingest, false, new ConnectionInfo(PlaybackStatus.Reconnecting, 1, 0, DROP));
        // For a hidden session the updater returns the very same DashboardData object, not just an
        // equal one.
        assertSame(hidden, new PlaybackStateUpdater(ControlAction.Ingest, (byte) 0).invoke(hidden));
    }

    @Test
    public void closeAndShowResetThePreview() {
        DashboardData state = with(ControlAction.Ingest, true, new ConnectionInfo(PlaybackStatus.Failed, 5, 2, DROP));
        // Tags 1 and 2 both discard status, attempts, generation and error, leaving only the
        // single-argument ActionState the test expects for each tag.
        DashboardData closed = (DashboardData) new PlaybackStateUpdater(ControlAction.Ingest, (byte) 1).invoke(state);
        assertEquals(new ActionState(3), StateReducers.actionState(closed, ControlAction.Ingest));
        DashboardData shown = (DashboardData) new PlaybackStateUpdater(ControlAction.Ingest, (byte) 2).invoke(state);
        assertEquals(new ActionState(2), StateReducers.actionState(shown, ControlAction.Ingest));
    }
}
