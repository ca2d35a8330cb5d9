package unnamed

import java.time.Instant
import org.json.JSONObject

/** What the Cloud Streaming screen can show: still loading, no plan, the status, or no status to be had. */
enum class CloudAccess {
    Loading,
    NoPlan,
    Ready,
    Unavailable,
}

/** The quick commands of the cloud server and its stream. */
enum class StudioAction {
    StartServer,
    StopServer,
    StartStream,
    StopStream,
}

/** Why a quick command can't be given now. The order is the order of the screen's messages. */
enum class BlockReason {
    WaitingForStatus,
    NoStudioPlan,
    NoIngestPlan,
    DirectIngest,
    ServerRunning,
    NoServer,
    ServerBusy,
    ServerNotStarted,
    StreamRunning,
    StreamNotRunning,
}

/** One quick command's state: why it is blocked ([reason], null when it can be given) and the command the server is carrying out for it ([action]). */
data class ActionSlot(@JvmField val reason: BlockReason?, @JvmField val action: StudioAction?)

/** The quick commands' states, one slot per command. */
data class StudioSummary(
    @JvmField val startServer: ActionSlot,
    @JvmField val stopServer: ActionSlot,
    @JvmField val startStream: ActionSlot,
    @JvmField val stopStream: ActionSlot,
) {
    fun slotFor(action: StudioAction): ActionSlot = when (action) {
        StudioAction.StartServer -> startServer
        StudioAction.StopServer -> stopServer
        StudioAction.StartStream -> startStream
        StudioAction.StopStream -> stopStream
    }
}

/** A quick command that failed, with the cloud's message. */
data class ActionError(@JvmField val action: StudioAction, @JvmField val message: String)

/** A change of the stream under way. */
sealed class StreamTransition

/** The stream session is being stopped. */
object StoppingState : StreamTransition()

/**
 * The quick commands' states for the last status read ([session], null before the first) and
 * the app's [settings]: which command is blocked and why, and which one the server is carrying out.
 */
fun buildSummary(session: ObsSettings?, settings: CloudSettings): StudioSummary {
    if (session == null) {
        val waiting = ActionSlot(BlockReason.WaitingForStatus, null)
        return StudioSummary(waiting, waiting, waiting, waiting)
    }
    val status = session.status
    val busy = status == ObsStatus.Starting || status == ObsStatus.Stopping
    val inFlight = when (status) {
        ObsStatus.Starting -> StudioAction.StartServer
        ObsStatus.Stopping -> StudioAction.StopServer
        else -> null
    }
    val serverReason: BlockReason? = when {
        !settings.studioEnabled -> BlockReason.NoStudioPlan
        session.directIngest -> BlockReason.DirectIngest
        busy -> BlockReason.ServerBusy
        else -> null
    }
    val startServer = serverReason ?: if (status == ObsStatus.On) BlockReason.ServerRunning else null
    val stopServer = serverReason ?: if (status == ObsStatus.Off) BlockReason.NoServer else null
    val streamReason: BlockReason? = when {
        !settings.studioEnabled -> BlockReason.NoStudioPlan
        status != ObsStatus.On -> BlockReason.ServerNotStarted
        else -> null
    }
    val startStream = streamReason ?: if (session.isLive) BlockReason.StreamRunning else null
    val stopStream = streamReason ?: if (!session.isLive) BlockReason.StreamNotRunning else null
    return StudioSummary(
        ActionSlot(startServer, inFlight),
        ActionSlot(stopServer, inFlight),
        ActionSlot(startStream, null),
        ActionSlot(stopStream, null),
    )
}

/** The account as the session check reads it. */
class AccountInfo(
    @JvmField val id: String,
    @JvmField val email: String,
    /** The plan includes Cloud Streaming. */
    @JvmField val cloudStreaming: Boolean,
    /** The plan includes Cloud Studio (remote OBS). */
    @JvmField val cloudStudio: Boolean,
)

/** The answer of the session check (`GET /v1/accounts/session`), with what the plan includes. */
class SessionInfo(
    @JvmField val valid: Boolean,
    @JvmField val account: AccountInfo,
    @JvmField val entitlements: Entitlements = Entitlements(),
) {
    companion object {
        /**
         * Reads {"valid", "account": {"id", "email", "cloud_streaming"}, "cloud_streaming_access":
         * {"cloud_studio", "extra_ingests", "max_ingests", "anti_drop", "destinations", "preflight"}};
         * account is required.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): SessionInfo {
            val account = json.getJSONObject("account")
            val access = json.optJSONObject("cloud_streaming_access") ?: JSONObject()
            return SessionInfo(
                json.optBoolean("valid"),
                AccountInfo(
                    account.optString("id", ""),
                    account.optString("email", ""),
                    account.optBoolean("cloud_streaming"),
                    access.optBoolean("cloud_studio"),
                ),
                Entitlements(
                    access.optBoolean("extra_ingests"),
                    maxOf(1, access.optInt("max_ingests", 1)),
                    access.optBoolean("anti_drop"),
                    access.optBoolean("destinations"),
                    access.optBoolean("preflight"),
                ),
            )
        }
    }
}

/** The preflight card's options: whether the preview is shown. */
data class ScreenOptions(@JvmField val showPreview: Boolean = false)

/** The Cloud Streaming screen's state (CloudStreamingSync.state). */
data class ObsUiState(
    @JvmField val access: CloudAccess = CloudAccess.Loading,
    @JvmField val settings: CloudSettings = CloudSettings(),
    /** The account, once the session was checked. */
    @JvmField val account: AccountInfo? = null,
    /** The last cloud status read. */
    @JvmField val session: ObsSettings? = null,
    /** A status was read for the checked session. */
    @JvmField val connected: Boolean = false,
    /** The user started or stopped the studio by hand, so auto-start leaves it alone. */
    @JvmField val started: Boolean = false,
    /** The last poll failed, so [session] is the last status read. */
    @JvmField val stale: Boolean = false,
    /** The ingest's connection details, once read (ResponseParser kind 1). */
    @JvmField val connection: ConnectionDetails? = null,
    /** What the preflight card shows: the stats' load state, the preview's frame sizes and source. */
    @JvmField val details: StreamDetails = StreamDetails(LoadIdle.instance, emptyList(), null),
    /** The preflight card's options. */
    @JvmField val options: ScreenOptions = ScreenOptions(),
    /** The connection details are shown. */
    @JvmField val detailsShown: Boolean = false,
    /** The quick command the user confirmed, not yet sent. */
    @JvmField val pendingAction: StudioAction? = null,
    @JvmField val actionError: ActionError? = null,
    @JvmField val summary: StudioSummary = buildSummary(null, CloudSettings()),
    @JvmField val transition: StreamTransition? = null,
    @JvmField val data: DashboardData = DashboardData(),
    @JvmField val entitlements: Entitlements = Entitlements(),
    @JvmField val planOverride: PlanOverride? = null,
) {
    /**
     * IngestPanel's list: the account's own Ingest, which every plan includes (so once a status was
     * read; its details once read), then the extra ingests once read (none while loading or failed).
     */
    val ingests: List<Ingest>
        get() = listOfNotNull(session?.let {
            Ingest(connection?.ingestId ?: "", "", connection?.path ?: "", connection?.user ?: "", connection?.password ?: "", connection?.address ?: "")
        }) + (((data.extraIngests as? LoadReady)?.data as? IngestList)?.ingests ?: emptyList())

    /** The section action running, if any (IngestPanel's Add waits for it). */
    @JvmField val pending: Any? = data.pendingAction
}

/** Applies the session check: kind 0 a valid session (its account and plan), kind 1 an invalid one (all cleared). */
class SessionReducer(private val session: SessionInfo, private val kind: Int) : (ObsUiState) -> ObsUiState {
    override fun invoke(state: ObsUiState): ObsUiState =
        if (kind == 1) {
            ObsUiState(settings = state.settings.copy(studioEnabled = false))
        } else {
            state.copy(
                account = session.account,
                settings = state.settings.copy(studioEnabled = session.account.cloudStudio),
                entitlements = session.entitlements,
            )
        }
}

/** Kind 5 and 9: no Cloud Streaming plan. Kind 10: the status could not be read (kept as stale when one was read). */
class StateReducer(private val kind: Int) : (ObsUiState) -> ObsUiState {
    override fun invoke(state: ObsUiState): ObsUiState = when (kind) {
        10 -> if (state.connected && state.session != null) {
            state.copy(stale = true)
        } else {
            state.copy(access = CloudAccess.Unavailable, connected = false)
        }
        else -> state.copy(access = CloudAccess.NoPlan, session = null, connected = false, stale = false, pendingAction = null)
    }
}

/** Kind 17: a status was read ([result] holds its ObsSettings). */
class ResultReducer(private val result: CallOk, private val kind: Int) : (ObsUiState) -> ObsUiState {
    override fun invoke(state: ObsUiState): ObsUiState =
        state.copy(access = CloudAccess.Ready, session = result.value as ObsSettings, connected = true, stale = false)
}

/** The clock the sync's timings use (kind 16: wall-clock milliseconds). */
class WallClock(private val kind: Int) : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/** An auto-start that happened, for the server run [sessionId] (when it came up). */
class AutoStartInfo(@JvmField val sessionId: Instant?)

/** The two streams the cloud shows: what arrives at the Ingest, and the program sent on. */
enum class ControlAction {
    Ingest,
    Program,
}
