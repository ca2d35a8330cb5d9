package unnamed

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/** Opens the studio's remote websocket with the given listener; null when it cannot be opened. */
fun interface StudioConnector {
    fun open(listener: WebSocketListener): WebSocket?
}

/** Where a [StudioSocket] stands. */
sealed class SocketStatus

/** Not opened yet. */
object SocketIdle : SocketStatus()

/** Opened; the obs-websocket handshake (Hello, Identify, Identified) is under way. */
object SocketOpening : SocketStatus()

/** Identified: requests can be sent. */
object SocketReady : SocketStatus()

/** Ended, by either side or by a failure; [reason] says how. */
class SocketClosed(@JvmField val code: Int, @JvmField val reason: String) : SocketStatus()

/** OBS's verdict on one request. */
class RequestStatus(@JvmField val result: Boolean, @JvmField val code: Int, @JvmField val comment: String?)

/** OBS's answer to one request: its [status] and the response data ({} when none came). */
class ObsResponse(@JvmField val status: RequestStatus, @JvmField val data: JSONObject)

/**
 * The remote OBS connection: an obs-websocket v5 JSON client over the websocket [connector]
 * opens. It answers the Hello with Identify (rpcVersion 1), is [SocketReady] once Identified,
 * and then matches each Request to its RequestResponse by requestId. Events go to [events].
 */
class StudioSocket(private val connector: StudioConnector) {
    private val statusFlow = MutableStateFlow<SocketStatus>(SocketIdle)
    val status: StateFlow<SocketStatus> = statusFlow.asStateFlow()

    private val eventFlow = MutableSharedFlow<JSONObject>(extraBufferCapacity = 64)

    /** OBS events (op 5) as their `d` object: eventType, eventIntent, eventData. */
    val events: SharedFlow<JSONObject> = eventFlow.asSharedFlow()

    private val pending = ConcurrentHashMap<String, CompletableDeferred<ObsResponse>>()
    private val nextId = AtomicLong()

    @Volatile
    private var webSocket: WebSocket? = null

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            this@StudioSocket.webSocket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = try {
                JSONObject(text)
            } catch (e: org.json.JSONException) {
                return
            }
            val data = message.optJSONObject("d") ?: JSONObject()
            when (message.optInt("op", -1)) {
                OP_HELLO -> webSocket.send(
                    JSONObject().put("op", OP_IDENTIFY).put("d", JSONObject().put("rpcVersion", RPC_VERSION)).toString()
                )
                OP_IDENTIFIED -> statusFlow.compareAndSet(SocketOpening, SocketReady)
                OP_EVENT -> eventFlow.tryEmit(data)
                OP_REQUEST_RESPONSE -> {
                    val waiter = pending.remove(data.optString("requestId")) ?: return
                    val status = data.optJSONObject("requestStatus") ?: JSONObject()
                    waiter.complete(
                        ObsResponse(
                            RequestStatus(
                                status.optBoolean("result", false),
                                status.optInt("code", 0),
                                if (status.has("comment")) status.optString("comment") else null,
                            ),
                            data.optJSONObject("responseData") ?: JSONObject(),
                        )
                    )
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            ended(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            ended(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            ended(CLOSE_ABNORMAL, t.message ?: t.javaClass.simpleName)
        }
    }

    /** Opens the websocket; a socket that cannot be opened is closed at once. Only the first call opens. */
    fun connect() {
        if (!statusFlow.compareAndSet(SocketIdle, SocketOpening)) return
        val opened = connector.open(listener)
        if (opened == null) {
            ended(CLOSE_ABNORMAL, "Studio connection failed.")
        } else {
            webSocket = opened
        }
    }

    /**
     * Sends one request and waits for OBS's answer. Throws IOException when the socket is not
     * ready or ends before the answer comes.
     */
    suspend fun sendRequest(type: String, data: JSONObject?): ObsResponse {
        val socket = webSocket
        if (socket == null || statusFlow.value !== SocketReady) {
            throw IOException("The studio isn't connected.")
        }
        val id = nextId.incrementAndGet().toString()
        val answer = CompletableDeferred<ObsResponse>()
        pending[id] = answer
        val request = JSONObject().put("requestType", type).put("requestId", id)
        if (data != null) {
            request.put("requestData", data)
        }
        try {
            if (!socket.send(JSONObject().put("op", OP_REQUEST).put("d", request).toString())) {
                throw IOException("Connection ended.")
            }
            // A socket that ended after the check above has already failed what was pending.
            if (statusFlow.value is SocketClosed) {
                answer.completeExceptionally(IOException("Connection ended."))
            }
            return answer.await()
        } finally {
            pending.remove(id)
        }
    }

    /** Closes the socket normally, telling the other side [reason]. */
    fun close(reason: String) {
        webSocket?.close(CLOSE_NORMAL, reason)
    }

    private fun ended(code: Int, reason: String) {
        val current = statusFlow.value
        if (current !is SocketClosed) {
            statusFlow.compareAndSet(current, SocketClosed(code, reason))
        }
        failPending()
    }

    private fun failPending() {
        for (id in pending.keys) {
            pending.remove(id)?.completeExceptionally(IOException("Connection ended."))
        }
    }

    companion object {
        const val OP_HELLO = 0
        const val OP_IDENTIFY = 1
        const val OP_IDENTIFIED = 2
        const val OP_EVENT = 5
        const val OP_REQUEST = 6
        const val OP_REQUEST_RESPONSE = 7
        const val RPC_VERSION = 1
        const val CLOSE_NORMAL = 1000
        const val CLOSE_ABNORMAL = 1006

        /**
         * Frees [socket] once its session is over: drops the connection if it is still open,
         * fails any request still waiting and marks it closed.
         */
        @JvmStatic
        fun release(socket: StudioSocket) {
            socket.webSocket?.cancel()
            socket.ended(CLOSE_ABNORMAL, "released")
        }
    }
}

/** OBS refused a request of [requestType]; the message is OBS's comment. */
class ObsRequestException(@JvmField val requestType: String, comment: String?) :
    Exception(comment ?: "OBS refused $requestType.")
