/*
 * Tests StudioSocket and ObsRequests against an in-process obs-websocket v5 peer on a
 * MockWebServer. The client must answer Hello with Identify before the socket reports SocketReady.
 * The peer echoes each requestId back, and a failed requestStatus becomes ObsRequestException. A
 * socket that closes fails the waiting request and refuses later ones. The peer keeps the program
 * scene in a field, so a switch shows up in the next scene list.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class StudioSocketTest {
    private val server = MockWebServer()
    /**
     * Program scene reported by the peer; SetCurrentProgramScene rewrites it.
     */
    private var program = "Main"
    /**
     * The d payload of the client's Identify message, kept for the handshake check.
     */
    private var identify: JSONObject? = null
    /**
     * Every socket made, released in stop so none outlive its test.
     */
    private val sockets = ArrayList<StudioSocket>()

    /** A small obs-websocket v5 peer: Hello on open, Identified after Identify, two requests known. */
    private val obs = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            // op 0 is Hello, sent as soon as the upgrade completes.
            webSocket.send("""{"op":0,"d":{"obsWebSocketVersion":"5.0.0","rpcVersion":1}}""")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Echoes the close code to complete the closing handshake.
            webSocket.close(code, null)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = JSONObject(text)
            val d = msg.getJSONObject("d")
            when (msg.getInt("op")) {
                // op 1 is Identify; answering with op 2, Identified, completes the handshake.
                1 -> {
                    identify = d
                    webSocket.send("""{"op":2,"d":{"negotiatedRpcVersion":1}}""")
                }
                // op 6 is a request; the reply copies requestType and requestId so the client can
                // pair it with the waiting call.
                6 -> {
                    val answer = JSONObject().put("requestType", d.getString("requestType")).put("requestId", d.getString("requestId"))
                    when (d.getString("requestType")) {
                        "GetSceneList" -> answer.put("requestStatus", JSONObject().put("result", true).put("code", 100))
                            .put("responseData", JSONObject().put("currentProgramSceneName", program)
                                .put("scenes", org.json.JSONArray().put(JSONObject().put("sceneName", "Main")).put(JSONObject().put("sceneName", "BRB"))))
                        "SetCurrentProgramScene" -> {
                            program = d.getJSONObject("requestData").getString("sceneName")
                            answer.put("requestStatus", JSONObject().put("result", true).put("code", 100))
                        }
                        "Hang" -> {
                            // Closes with code 1001 and sends no reply, so the request is still
                            // waiting when the connection ends.
                            webSocket.close(1001, "going away")
                            return
                        }
                        else -> answer.put("requestStatus", JSONObject().put("result", false).put("code", 600).put("comment", "No source was found."))
                    }
                    // op 7 carries the response.
                    webSocket.send(JSONObject().put("op", 7).put("d", answer).toString())
                }
            }
        }
    }

    private fun connected(): StudioSocket {
        server.enqueue(MockResponse().withWebSocketUpgrade(obs))
        val http = OkHttpClient()
        // The factory opens the connection with whatever listener the socket supplies.
        val socket = StudioSocket { listener -> http.newWebSocket(Request.Builder().url(server.url("/v1/cloud-streaming/obs-remote")).build(), listener) }
        sockets.add(socket)
        socket.connect()
        // Waits up to five seconds for SocketReady; by then the peer has received Identify, which
        // the first test checks.
        runBlocking { withTimeout(5000) { socket.status.first { it === SocketReady } } }
        return socket
    }

    @After
    fun stop() {
        sockets.forEach { StudioSocket.release(it) }
        server.shutdown()
    }

    @Test
    fun handshakeThenScenesAndSwitch() = runBlocking {
        val socket = connected()
        assertEquals(1, identify!!.getInt("rpcVersion"))
        val obs = ObsRequests(socket)
        val list = obs.getSceneList()
        // The peer lists Main then BRB, and the result comes back as BRB, Main.
        assertEquals(listOf("BRB", "Main"), list.scenes)
        assertEquals("Main", list.current)
        obs.setCurrentProgramScene("BRB")
        assertEquals("BRB", obs.getSceneList().current)
        socket.close("done")
    }

    @Test
    fun refusedRequestRaisesObsRequestExceptionWithTheComment() = runBlocking {
        val obs = ObsRequests(connected())
        try {
            // The peer does not know GetInputSettings, so it answers with the failing status.
            obs.getInputSettings("Nope")
            fail()
        } catch (e: ObsRequestException) {
            assertEquals("GetInputSettings", e.requestType)
            assertEquals("No source was found.", e.message)
        }
    }

    @Test
    fun endedSocketFailsTheWaitingRequestAndRefusesNewOnes() = runBlocking {
        val socket = connected()
        try {
            // The peer closes instead of answering, so the waiting call ends with IOException
            // rather than hanging.
            socket.sendRequest("Hang", null)
            fail()
        } catch (e: IOException) {
        }
        val closed = socket.status.value
        assertTrue(closed is SocketClosed)
        try {
            socket.sendRequest("GetSceneList", null)
            fail()
        } catch (e: IOException) {
            assertEquals("The studio isn't connected.", e.message)
        }
    }

    @Test
    fun unopenableSocketClosesAtOnce() {
        // A factory that returns null starts no connection, so connect moves straight to
        // SocketClosed.
        val socket = StudioSocket { null }
        socket.connect()
        assertTrue(socket.status.value is SocketClosed)
    }
}
