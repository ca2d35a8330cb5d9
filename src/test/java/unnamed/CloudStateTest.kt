/*
 * Checks how buildSummary turns a polled server status and a CloudSettings plan into one block
 * reason per studio action. It also checks how the result and state reducers set access, staleness
 * and session on ObsUiState. status builds an ObsSettings in which only the server state, the live
 * flag and the direct flag vary. reasons reads each action's slot in StudioAction's declaration
 * order, so list positions follow that enum.
 */
package unnamed

import java.util.ArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CloudStateTest {
    private fun status(server: ObsStatus, live: Boolean = false, direct: Boolean = false) =
        ObsSettings(server, live, true, direct, false, null, null, null, null, ArrayList(), null, null)

    private val plan = CloudSettings(studioEnabled = true)

    private fun reasons(s: StudioSummary) = StudioAction.entries.map { s.slotFor(it).reason }

    @Test
    fun blockReasonsFollowTheServerAndStream() {
        val w = BlockReason.WaitingForStatus
        // With no status read yet, every action is blocked as waiting.
        assertEquals(listOf(w, w, w, w), reasons(buildSummary(null, plan)))
        assertEquals(listOf(null, BlockReason.NoServer, BlockReason.ServerNotStarted, BlockReason.ServerNotStarted),
            reasons(buildSummary(status(ObsStatus.Off), plan)))
        assertEquals(listOf(BlockReason.ServerRunning, null, null, BlockReason.StreamNotRunning),
            reasons(buildSummary(status(ObsStatus.On), plan)))
        assertEquals(listOf(BlockReason.ServerRunning, null, BlockReason.StreamRunning, null),
            reasons(buildSummary(status(ObsStatus.On, live = true), plan)))
        val starting = buildSummary(status(ObsStatus.Starting), plan)
        assertEquals(BlockReason.ServerBusy, starting.startServer.reason)
        // While the server is starting, the stopServer slot carries the StartServer action rather
        // than its own.
        assertEquals(StudioAction.StartServer, starting.stopServer.action)
        assertEquals(BlockReason.DirectIngest, buildSummary(status(ObsStatus.Off, direct = true), plan).startServer.reason)
        // A CloudSettings without studioEnabled set blocks startStream with NoStudioPlan even
        // while the server is on.
        assertEquals(BlockReason.NoStudioPlan, buildSummary(status(ObsStatus.On), CloudSettings()).startStream.reason)
    }

    @Test
    fun noPlanAndFailedPollsChangeAccess() {
        val read = ResultReducer(CallOk(status(ObsStatus.On)), 17).invoke(ObsUiState())
        assertEquals(CloudAccess.Ready, read.access)
        // A failed poll keeps the last status read, marked stale; without one the status is unavailable.
        val stale = StateReducer(10).invoke(read)
        assertEquals(CloudAccess.Ready, stale.access)
        assertEquals(true, stale.stale)
        assertEquals(CloudAccess.Unavailable, StateReducer(10).invoke(ObsUiState()).access)
        val noPlan = StateReducer(9).invoke(read)
        assertEquals(CloudAccess.NoPlan, noPlan.access)
        assertNull(noPlan.session)
    }
}
