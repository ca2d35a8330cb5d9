/*
 * Runs the device-login link and the dashboard's cloud actions end to end against a CloudStandIn
 * server. setUp wires one ApiClient into a SessionManager, whose token store lives in a fresh
 * temporary directory, and into a CloudApiClient; CloudStreamingSync uses both. The tests read the
 * sync's state flow and its holder's section snapshot. Because the sync's work is posted to the
 * main looper while network work runs elsewhere, await idles the looper and sleeps in real time
 * until a condition holds or 15 s of wall time pass.
 */
package unnamed

import android.os.Looper
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account link as the Link button runs it (beginLogin, startDeviceLogin), and the dashboard's
 * cloud actions through CloudStreamingSync's holder, against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner::class)
class CloudActionsTest {
    private val cloud = CloudStandIn()
    private lateinit var session: SessionManager
    private lateinit var sync: CloudStreamingSync

    @Before
    fun setUp() {
        cloud.start()
        cloud.setPollInterval(1)
        val api = ApiClient(cloud.url())
        // A SupervisorJob keeps one failed coroutine from cancelling the others in this scope.
        val scope = ApplicationScope(SupervisorJob() + Dispatchers.Main)
        // A fresh temporary directory holds no saved token, so the session restores to SignedOut.
        session = SessionManager(api, InstallationTokenStore(Files.createTempDirectory("token").toFile()), scope, "1.0")
        val client = CloudApiClient(RequestExecutor(api, "1.0", session))
        sync = CloudStreamingSync(session, client, client)
        // Session restore runs asynchronously, and the tests start only once it has settled.
        await("restored") { session.sessionStateFlow.value is SessionState.SignedOut }
    }

    @After
    fun tearDown() {
        // Disconnecting the stream manager comes before the server is stopped.
        sync.streamManager.disconnect()
        // The sync may still be polling; a slow queue shutdown is not what these tests check.
        runCatching { cloud.shutdown() }
    }

    private fun await(what: String, done: () -> Boolean) {
        // The deadline is measured in wall time, so advancing the looper's virtual clock does not
        // use it up.
        val deadline = System.currentTimeMillis() + 15000
        while (!done()) {
            // Idling runs the session and sync work posted to the main looper and advances its
            // clock by 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < deadline)
            // The short real sleep leaves time for work that is not on the main looper, such as
            // network replies.
            Thread.sleep(10)
        }
    }

    private fun link() {
        // startDeviceLogin takes beginLogin's result, and the session shows a user code while it
        // waits for approval.
        ApplicationScope(Dispatchers.Main).launch { session.startDeviceLogin(session.beginLogin()) }
        await("code shown") { session.sessionStateFlow.value is SessionState.WaitingForApproval }
        // Approving that user code on the server lets the session become Active.
        assertTrue(cloud.approve((session.sessionStateFlow.value as SessionState.WaitingForApproval).userCode))
        await("linked") { session.sessionStateFlow.value is SessionState.Active }
    }

    @Test
    fun linkingReadsTheNewAccountsStatusAndSectionsAtOnce() {
        cloud.setPlan("Pro", 2, CloudStandIn.EXTRA_INGESTS, CloudStandIn.ANTI_DROP)
        link()
        // Linking alone triggers the status read; the test makes no other call first.
        await("status read") { sync.state.value.connected }
        assertEquals(CloudAccess.Ready, sync.state.value.access)
        await("anti-drop read") { sync.holder.callback.snapshot().antiDrop is LoadReady }
        // With ANTI_DROP in the plan, that section loads as a NetworkPolicy.
        assertTrue((sync.holder.callback.snapshot().antiDrop as LoadReady).data is NetworkPolicy)
        sync.showIngestDetails()
        await("details read") { sync.state.value.details != null }
        assertTrue(sync.state.value.detailsShown)
        // Hiding only clears the shown flag and keeps the details already loaded.
        sync.hideIngestDetails()
        assertTrue(!sync.state.value.detailsShown && sync.state.value.details != null)
    }

    @Test
    fun addIngestPostsReloadsAndNotes() {
        cloud.setPlan("Pro", 3, CloudStandIn.EXTRA_INGESTS)
        link()
        await("list read") { sync.holder.callback.snapshot().extraIngests is LoadReady }
        sync.addIngest()
        await("notice") { sync.holder.callback.snapshot().notice != null }
        assertEquals(SectionNotice("Ingest added.", false), sync.holder.callback.snapshot().notice)
        // The server holds one extra ingest after the add.
        assertEquals(1, cloud.extraIngestIds().size)
        // The list reloads after the add and then holds the one new ingest.
        await("list read again") { ((sync.holder.callback.snapshot().extraIngests as LoadReady).data as IngestList).ingests.size == 1 }
        sync.dismissSectionNotice()
        // Dismissing clears the notice at once, without waiting.
        assertNull(sync.holder.callback.snapshot().notice)
    }

    @Test
    fun resettingTheSavedObsConfigurationLeavesNoneAndA404CountsAsDone() {
        cloud.setPlan("Pro", 1, CloudStandIn.CLOUD_STUDIO)
        link()
        // Waits for the saved configuration section to load with data.
        await("config read") { (sync.holder.callback.snapshot().obsConfig as? LoadReady)?.data is ObsConfig }
        sync.resetObsConfig()
        await("notice") { sync.holder.callback.snapshot().notice != null }
        assertEquals(SectionNotice("Saved OBS configuration reset.", false), sync.holder.callback.snapshot().notice)
        // After the reset the section reloads with no data, and the server stores nothing.
        await("config read again") { (sync.holder.callback.snapshot().obsConfig as? LoadReady)?.let { it.data == null } == true }
        assertNull(cloud.savedObsSize())
        // No action remains pending once the reset has finished.
        assertNull(sync.holder.callback.snapshot().pendingAction)

        // Nothing left to delete (404) counts as done.
        sync.dismissSectionNotice()
        // The server has nothing left to delete now, and its 404 answer is shown as the same
        // success notice.
        sync.resetObsConfig()
        await("second notice") { sync.holder.callback.snapshot().notice != null }
        assertEquals(SectionNotice("Saved OBS configuration reset.", false), sync.holder.callback.snapshot().notice)
    }

    @Test
    fun aRefusedOrUnansweredActionSaysWhyAndAStaleResultIsDropped() {
        cloud.setPlan("Basic", 1)
        link()
        await("status read") { sync.state.value.connected }
        sync.addIngest()
        await("notice") { sync.holder.callback.snapshot().notice != null }
        // The Basic plan lacks the ingest entitlement, so the server refuses the add and its
        // reason shows as an error notice.
        assertEquals(SectionNotice("Your plan doesn't include this.", true), sync.holder.callback.snapshot().notice)

        // A result posted under an earlier session id is ignored, so the notice does not change.
        sync.holder.postResult(sync.sessionId - 1, SectionUpdate { it.copy(notice = SectionNotice("old", false)) })
        assertEquals(SectionNotice("Your plan doesn't include this.", true), sync.holder.callback.snapshot().notice)

        // No answer at all: the failure is worded from the action.
        await("recheck done") { sync.holder.callback.snapshot().pendingAction == null }
        // The refusal's notice is cleared so that the next notice can only come from the add
        // below.
        sync.dismissSectionNotice()
        cloud.shutdown()
        // With the server gone the add gets no answer, and the notice is built from the action
        // plus the unreachable message.
        sync.addIngest()
        await("failure notice") { sync.holder.callback.snapshot().notice != null }
        assertEquals(SectionNotice("Couldn't add the ingest. The cloud could not be reached.", true), sync.holder.callback.snapshot().notice)
    }
}
