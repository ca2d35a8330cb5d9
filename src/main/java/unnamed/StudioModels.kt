package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where the studio (remote OBS) connection stands. */
enum class StudioConnectionPhase {
    Off,
    Connecting,
    Connected,
    Lost,
}

/** A studio message for the user: [message], whether it reports a [failed] action, and whether it shows [inline] in the scene list. */
data class StreamError(
    @JvmField val message: String,
    @JvmField val failed: Boolean,
    @JvmField val inline: Boolean,
)

/** A picture of the studio's "Overlays" scene (PNG bytes). */
class OverlaysPreview(@JvmField val png: ByteArray)

/** One browser source (overlay) of a scene, with its settings as read from the studio. */
data class BrowserSource(
    @JvmField val sceneName: String,
    @JvmField val name: String,
    @JvmField val id: Int,
    @JvmField val enabled: Boolean,
    @JvmField val index: Int,
    /** How many items the scene holds. */
    @JvmField val count: Int,
    @JvmField val transform: ObsTransform,
    @JvmField val url: String,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val css: String,
    /** Whether its audio is muted, when known. */
    @JvmField val visible: Boolean?,
)

/** The studio's state as the screens show it (StudioSessionManager's state flow). */
data class StudioUiState(
    @JvmField val connectionPhase: StudioConnectionPhase = StudioConnectionPhase.Off,
    /** The program scene. */
    @JvmField val currentScene: String? = null,
    @JvmField val scenes: List<String> = emptyList(),
    @JvmField val browserSources: List<BrowserSource> = emptyList(),
    /** The studio's canvas. */
    @JvmField val studioInfo: CanvasSize? = null,
    @JvmField val defaultSourceSettings: BrowserSourceSettings? = null,
    /** A refresh of the overlays failed and is retried on the next info signal. */
    @JvmField val autoRefresh: Boolean = false,
    /** The user may drive the studio (it was not started automatically). */
    @JvmField val controllable: Boolean = false,
    /** A studio command or query is running. */
    @JvmField val busy: Boolean = false,
    @JvmField val error: StreamError? = null,
    @JvmField val overlays: OverlaysPreview? = null,
    @JvmField val overlaysError: String? = null,
    /** The scene list has been read with the overlays (OverlaysPanel's empty hint and Add wait for it). */
    @JvmField val listReady: Boolean = false,
    /** The overlays have been read; until then OverlaysPanel offers to load them. */
    @JvmField val overlaysLoaded: Boolean = false,
)

/** One studio connection: its socket and request layer once made, the jobs that run it and its flags. */
class SessionHandle(@JvmField val forceStart: Boolean) {
    @Volatile @JvmField var studio: ObsRequests? = null
    @Volatile @JvmField var client: StudioSocket? = null
    /** The command or query now running on the studio. */
    @Volatile @JvmField var task: Job? = null
    /** The connection loop. */
    @Volatile @JvmField var job: Job? = null
    /** Overlay info is refreshed on [infoSignal]. */
    @Volatile @JvmField var active: Boolean = false
    /** The user (or the app) ended this connection. */
    @Volatile @JvmField var stopped: Boolean = false
    /** Asks for the scene list to be read again. */
    @JvmField val stateSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Asks for the overlays (browser sources) to be read again. */
    @JvmField val infoSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** Whether a studio command can run now. */
sealed class ConnectionState {
    /** No connected studio. */
    object Disconnected : ConnectionState()

    /** Connected, but another command is running. */
    object Connected : ConnectionState()

    /** Connected and marked busy for the caller. */
    class Ready(@JvmField val session: SessionHandle, @JvmField val studio: ObsRequests) : ConnectionState()
}

/** The answer of a studio query that could not run: no connected studio. */
object StudioNotConnected

/** The answer of a studio query that could not run: another one is running. */
object StudioBusy

/** A command run on the connected studio. */
fun interface StudioCommand {
    suspend fun run(studio: ObsRequests)
}

/** Fetches the studio's remote ticket (CloudApiClient): CallOk with a [RemoteTicket], or why not. */
interface StudioCredentialsApi {
    suspend fun fetchCredentials(): CallResult
}

/** Makes the connector of the remote studio socket for a ticket, asking the studio to start itself when [autoStart]. */
fun interface StudioClientFactory {
    fun create(credentials: RemoteTicket, autoStart: Boolean): StudioConnector
}

/** Shows the upsell for a plan without Cloud Studio. */
fun interface PlanUpsell {
    fun show()
}

/** A short text for a studio failure: OBS's comment for a refused request, else the exception's message. */
fun describeError(error: Throwable): String = when (error) {
    is ObsRequestException -> error.message ?: "The studio refused the request."
    else -> error.message?.takeIf { it.isNotBlank() } ?: "The studio did not answer."
}
