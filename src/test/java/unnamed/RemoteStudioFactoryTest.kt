/*
 * Checks that RemoteStudioFactory opens a WebSocket to the ticket's origin, with the ticket
 * percent-encoded in the query and the obswebsocket.json subprotocol header. It also checks that a
 * StudioSocket over that socket reaches SocketReady and later SocketClosed. MockWebServer plays
 * the remote end: it sends an opening message on connect, answers any client message with a
 * negotiated-version reply, and echoes a close.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteStudioFactoryTest {
    @Test
    fun opensTheTicketedRemoteSocketAndIdentifies() {
        val server = MockWebServer()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                webSocket.send("""{"op":0,"d":{"rpcVersion":1}}""")
            }

            // Any client message, taken as the identify request, gets the negotiated reply that
            // lets the socket become ready.
            override fun onMessage(webSocket: WebSocket, text: String) {
                webSocket.send("""{"op":2,"d":{"negotiatedRpcVersion":1}}""")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Echoing the close lets the client's close finish, so status can reach
                // SocketClosed.
                webSocket.close(code, null)
            }
        }))
        // The origin has its trailing slash removed so the factory's path joins with a single
        // slash.
        val origin = server.url("/").toString().trimEnd('/')
        val factory = RemoteStudioFactory(HttpClientHolder(OkHttpClient()))
        // The ticket contains & and = to check that it is encoded as one query value; passing true
        // adds auto=1.
        val socket = StudioSocket(factory.create(RemoteTicket("a&b=c", origin), true))
        socket.connect()
        runBlocking { withTimeout(5000) { socket.status.first { it === SocketReady } } }
        // The upgrade request is taken only after the socket is ready, by which time it has surely
        // arrived.
        val upgrade = server.takeRequest()
        assertEquals("/v1/cloud-streaming/obs-remote?ticket=a%26b%3Dc&auto=1", upgrade.path)
        assertEquals("obswebsocket.json", upgrade.getHeader("Sec-WebSocket-Protocol"))
        socket.close("done")
        runBlocking { withTimeout(5000) { socket.status.first { it is SocketClosed } } }
        server.shutdown()
    }
}
