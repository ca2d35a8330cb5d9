package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** SampleBuffer.placeOverlay against the stand-in cloud's OBS (canvas 1920x1080, scene "Overlays"). */
class OverlayPlacementTest {
    private val cloud = CloudStandIn().start()
    private val http = OkHttpClient()
    /**
     * Sockets opened by studio(), kept so that stop() can release them.
     */
    private val sockets = ArrayList<StudioSocket>()
    private val overlays = SampleBuffer(0)

    /**
     * POSTs JSON with an optional bearer token and parses the reply. An empty body is read as
     * "{}", so endpoints with no content still parse. use closes the response.
     */
    private fun post(path: String, body: String, token: String? = null): JSONObject {
        val request = Request.Builder().url(cloud.url() + path).post(body.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        http.newCall(request.build()).execute().use { return JSONObject(it.body!!.string().ifEmpty { "{}" }) }
    }

    /** Signs in, starts the server and opens the studio's remote socket, as the app does. */
    private fun studio(): ObsRequests {
        cloud.setPlan("Studio", 1, CloudStandIn.CLOUD_STUDIO)
        cloud.setTransitionDelay(0)
        val code = post("/v1/accounts/device/start", """{"app":"test","channel":"beta","version":"1.0.0"}""").getString("device_code")
        cloud.approve(cloud.lastUserCode())
        val token = post("/v1/accounts/device/token", """{"device_code":"$code"}""").getString("token")
        post("/v1/accounts/cloud-streaming/server/start", "{}", token)
        // Polls every 20 ms until the server reports "on", with no upper bound.
        while (cloud.serverState() != "on") Thread.sleep(20)
        val ticket = post("/v1/accounts/cloud-streaming/obs-remote/ticket", "{}", token)
        val factory = RemoteStudioFactory(HttpClientHolder(http))
        val socket = StudioSocket(factory.create(RemoteTicket(ticket.getString("ticket"), ticket.getString("obs_remote_origin")), false))
        sockets.add(socket)
        socket.connect()
        // Waits up to 5 s for the socket status to reach SocketReady; otherwise withTimeout throws
        // and the test fails.
        runBlocking { withTimeout(5000) { socket.status.first { it === SocketReady } } }
        return ObsRequests(socket)
    }

    @After
    fun stop() {
        sockets.forEach { StudioSocket.release(it) }
        cloud.shutdown()
    }

    /**
     * A 400x100 browser input with the given CSS, placed 100, 50 from the chosen anchor.
     */
    private fun spec(name: String, anchor: CanvasAlignment, css: String?) =
        OverlaySpec(name, "Overlays", InputSettings(400, 100, "https://overlay.example/clock", css), anchor, 100, 50)

    @Test
    fun addsAtACornerAndSavesAnExistingOne() = runBlocking {
        val obs = studio()
        assertEquals("Overlay \"Clock\" added to Overlays.", overlays.placeOverlay(obs, spec("Clock", CanvasAlignment.TopLeft, "a {}"), null))
        val added = obs.getSceneItemList("Overlays").single { it.name == "Clock" }
        // At TopLeft the position equals the offset, 100 and 50.
        assertEquals(ObsTransform(100.0, 50.0, 5), added.transform)
        // saving renames it, counts a bottom-right offset from the far edges, and takes the default CSS
        val existing = PlacedOverlay("Clock", "Overlays", added.id)
        assertEquals("Overlay \"Big clock\" saved.", overlays.placeOverlay(obs, spec("Big clock", CanvasAlignment.BottomRight, null), existing))
        val saved = obs.getSceneItemList("Overlays").single { it.id == added.id }
        assertEquals("Big clock", saved.name)
        // Bottom right counts the offset inward from the far edges: 1920-100=1820 and
        // 1080-50=1030.
        assertEquals(ObsTransform(1820.0, 1030.0, 10), saved.transform)
        assertEquals(obs.getInputDefaultSettings().css, obs.getInputSettings("Big clock").css)
    }

    @Test
    fun savingFailsWithoutCanvasSizeOrDefaultCss() = runBlocking {
        val obs = studio()
        overlays.placeOverlay(obs, spec("Clock", CanvasAlignment.TopLeft, "a {}"), null)
        val existing = PlacedOverlay("Clock", "Overlays", obs.getSceneItemList("Overlays").single { it.name == "Clock" }.id)
        // With a 0x0 canvas, an anchor on the right cannot be computed and the save throws
        // IllegalStateException.
        cloud.setObsCanvas(0, 0)
        try {
            overlays.placeOverlay(obs, spec("Clock", CanvasAlignment.TopRight, "a {}"), existing)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("The studio did not report its canvas size, so a right or bottom corner cannot be placed.", e.message)
        }
        // With no default CSS reported, passing null CSS (clearing it) cannot be done and the save
        // throws.
        cloud.setObsBrowserDefaultCss(null)
        try {
            overlays.placeOverlay(obs, spec("Clock", CanvasAlignment.TopLeft, null), existing)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("The studio did not report its default styling, so the custom CSS cannot be cleared.", e.message)
        }
        // nothing was sent for the refused saves
        assertEquals("a {}", obs.getInputSettings("Clock").css)
    }
}
