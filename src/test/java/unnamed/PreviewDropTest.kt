/*
 * Drives the whole preview drop path on a Robolectric main looper. previewSync links a
 * CloudStreamingSync to CloudStandIn over real HTTP, starts the server and stream, and shows the
 * Ingest preview. Each test then feeds drops through AccountLinkContent and reads the resulting
 * ConnectionInfo from the sync holder's snapshot. Because state changes are posted to the main
 * looper, every step idles the looper before reading.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The preview drop handler (AccountLinkContent variant 4) on the sync built as MainActivity builds it,
 * linked on the stand-in cloud with the preflight plan, server and stream on, Ingest preview shown:
 * transient drops reconnect up to five times, then fail; refused and unplayable drops fail at once.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewDropTest {
    /**
     * Each test instance gets its own cloud, started when the instance is built and shut down in
     * tearDown.
     */
    private val cloud = CloudStandIn().start()
    private val drop = DropDetail("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", null, "IOException: unexpected end of stream")

    @After
    fun tearDown() = cloud.shutdown()

    /**
     * Polls done, and between polls advances the main looper's clock by 200 ms so posted and
     * delayed work runs. Fails once 15 seconds of wall time have passed.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun previewSync(): CloudStreamingSync {
        // A zero transition delay and a poll interval of 1 keep linking and server start from
        // waiting.
        cloud.setTransitionDelay(0)
        cloud.setPollInterval(1)
        cloud.setPlan("Pro", 1, CloudStandIn.PREFLIGHT)
        val api = ApiClient(cloud.url())
        val session = SessionManager(api, InstallationTokenStore(Files.createTempDirectory("token").toFile()),
            ApplicationScope(SupervisorJob() + Dispatchers.Main), MainActivity.VERSION)
        val client = CloudApiClient(RequestExecutor(api, MainActivity.VERSION, session))
        val sync = CloudStreamingSync(session, client, client)
        // Login may only begin once restoring has finished and the session reports SignedOut.
        await("restored") { session.sessionStateFlow.value is SessionState.SignedOut }
        // This uses the same call order as the Link button, launched on the main dispatcher so it
        // advances each time await idles the looper.
        ApplicationScope(Dispatchers.Main).launch { session.startDeviceLogin(session.beginLogin()) }
        await("code shown") { session.sessionStateFlow.value is SessionState.WaitingForApproval }
        // Approving the shown user code on the cloud lets the polling login become Active.
        assertTrue(cloud.approve((session.sessionStateFlow.value as SessionState.WaitingForApproval).userCode))
        await("linked") { session.sessionStateFlow.value is SessionState.Active }
        Launch.post(cloud, "server/start")
        Launch.post(cloud, "stream/start")
        assertTrue(cloud.streamOn())
        sync.setPreviewVisible(ControlAction.Ingest, true)
        // Showing the preview puts the session in Connecting, the state every drop test starts
        // from.
        await("preview shown") { info(sync).status == PlaybackStatus.Connecting }
        return sync
    }

    /**
     * Reads the Ingest session's ConnectionInfo from the holder's current dashboard snapshot.
     */
    private fun info(sync: CloudStreamingSync): ConnectionInfo =
        DelayUtils.findSession(sync.holder.callback.snapshot().sessions, ControlAction.Ingest).info

    private fun dropOn(sync: CloudStreamingSync, reason: DropReason, detail: DropDetail) {
        // Builds the variant-4 handler from the session's current info, then idles the looper so
        // the posted update lands before info is read again.
        AccountLinkContent(sync, ControlAction.Ingest, info(sync), 4.toByte()).invoke(reason, detail)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun transientDropsReconnectFiveTimesThenFail() {
        val sync = previewSync()
        // Six transient drops: the first five raise attempts from 1 to 5 while staying
        // Reconnecting. The sixth, arriving with attempts already at 5, turns the session Failed
        // without counting further.
        val seen = (1..6).map { dropOn(sync, DropReason.Transient, drop); info(sync).let { "${it.status}/${it.attempts}" } }
        assertEquals(listOf("Reconnecting/1", "Reconnecting/2", "Reconnecting/3", "Reconnecting/4", "Reconnecting/5", "Failed/5"), seen)
        assertEquals(drop, info(sync).error)
    }

    @Test
    fun refusedAndUnplayableDropsFailAtOnce() {
        val sync = previewSync()
        dropOn(sync, DropReason.Refused, DropDetail("ERROR_CODE_IO_BAD_HTTP_STATUS", 403, null))
        assertEquals(PlaybackStatus.Failed, info(sync).status)
        // Showing the preview again resets the Failed session to Connecting, so the unplayable
        // case starts fresh.
        sync.setPreviewVisible(ControlAction.Ingest, true)
        await("shown again") { info(sync).status == PlaybackStatus.Connecting }
        dropOn(sync, DropReason.Unplayable, drop)
        assertEquals(PlaybackStatus.Failed, info(sync).status)
    }
}
