package unnamed

// The Cloud Streaming dashboard's sections as StreamUtils.dashboardSections shows them: their
// loads, the plan's entitlements, forms and the Ingest/Program previews.

/** The result of the last section action: its text and whether it failed. */
data class SectionNotice(@JvmField val text: String, @JvmField val failed: Boolean)

/** What the plan includes for the dashboard's sections. */
data class Entitlements(
    @JvmField val extraIngests: Boolean = false,
    @JvmField val ingestLimit: Int = 1,
    @JvmField val antiDrop: Boolean = false,
    @JvmField val destinations: Boolean = false,
    @JvmField val preflight: Boolean = false,
)

/** An account-level override of the plan; [unlimited] lifts its limits. */
data class PlanOverride(@JvmField val unlimited: Boolean)

/**
 * The dashboard's sections: their loads, whether an ingest is being added or removed, the last
 * notice, the pending section action (an ActionType) and its message, the preflight samples and
 * the previews' sessions, in the order of the compiled [copy]'s positions.
 */
data class DashboardData(
    @JvmField val extraIngests: LoadProgress = LoadIdle.instance,
    @JvmField val addingIngest: Boolean = false,
    @JvmField val removingIngest: Boolean = false,
    @JvmField val destinations: LoadProgress = LoadIdle.instance,
    @JvmField val antiDrop: LoadProgress = LoadIdle.instance,
    @JvmField val previewSnapshots: List<StatusSample> = emptyList(),
    @JvmField val obsConfig: LoadProgress = LoadIdle.instance,
    @JvmField val sessions: Map<ControlAction, ActionState> = emptyMap(),
    @JvmField val pendingAction: Any? = null,
    @JvmField val notice: SectionNotice? = null,
    @JvmField val pendingMessage: String? = null,
) {
    companion object {
        /**
         * The compiled copy (ResponseParser's reducers): positions 0 extraIngests, 1 addingIngest,
         * 2 removingIngest, 3 destinations, 4 antiDrop, 5 previewSnapshots, 6 obsConfig, 7 sessions,
         * 10 pendingAction, 11 notice, 12 pendingMessage; positions 8, 9 and 13 hold no field. A set
         * bit of [mask] keeps the field's current value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            data: DashboardData, extraIngests: LoadProgress?, addingIngest: Boolean, removingIngest: Boolean,
            destinations: Any?, antiDrop: Any?, previewSnapshots: Any?, obsConfig: Any?, sessions: Any?, unused8: Any?,
            unused9: Any?, pendingAction: Any?, notice: Any?, pendingMessage: Any?, unused13: Any?, mask: Int,
        ): DashboardData = DashboardData(
            if (mask and 1 != 0) data.extraIngests else extraIngests!!,
            if (mask and 2 != 0) data.addingIngest else addingIngest,
            if (mask and 4 != 0) data.removingIngest else removingIngest,
            if (mask and 8 != 0) data.destinations else destinations as LoadProgress,
            if (mask and 16 != 0) data.antiDrop else antiDrop as LoadProgress,
            if (mask and 32 != 0) data.previewSnapshots else previewSnapshots as List<StatusSample>,
            if (mask and 64 != 0) data.obsConfig else obsConfig as LoadProgress,
            if (mask and 128 != 0) data.sessions else sessions as Map<ControlAction, ActionState>,
            if (mask and 1024 != 0) data.pendingAction else pendingAction,
            if (mask and 2048 != 0) data.notice else notice as SectionNotice?,
            if (mask and 4096 != 0) data.pendingMessage else pendingMessage as String?,
        )
    }
}

/** Whether the extra-ingest list may be shown. */
class IngestAccess(@JvmField val allowed: Boolean)

/** Whether the destinations section shows, and whether the plan allows adding. */
class DestinationAccess(@JvmField val shown: Boolean, @JvmField val allowed: Boolean)

/** Whether preflight is included, and whether the Ingest (extra ingests) part is. */
class PreflightAccess(@JvmField val allowed: Boolean, @JvmField val hasIngest: Boolean)

/** A destination's restream health: its state, restart count and last error. */
class DestinationHealth(@JvmField val state: String, @JvmField val restarts: Int, @JvmField val error: String?)

/** The codecs a destination can take. */
enum class VideoCodec(@JvmField val id: String) {
    Copy(""),
    H264("h264"),
    H265("h265"),
}

object CodecRegistry {
    /** The codec saved as [id], or null when it is not one the cloud offers. */
    @JvmStatic
    fun lookup(id: String): VideoCodec? = VideoCodec.entries.firstOrNull { it.id == id }
}

/** The destination form's text as typed; [codec] from the chips. */
data class DestinationForm(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField val platform: String = "",
    @JvmField val url: String = "",
    @JvmField val streamKey: String = "",
    @JvmField val maxBitrate: String = "",
    @JvmField val codec: VideoCodec = VideoCodec.Copy,
    @JvmField val enabled: Boolean = true,
)

/** How a preview stands, in this order (StreamUtils.previewPanel keys its messages on the ordinals). */
enum class PreviewPhase {
    NotOffered,
    Hidden,
    Offline,
    Starting,
    Unavailable,
    Reconnecting,
    Connecting,
    Playing,
}

/** Whether the cloud can offer a preview of the Ingest or the Program now. */
enum class PreviewOffer {
    NotOffered,
    Offline,
    Starting,
    Unavailable,
    Available,
}

/**
 * A preview's session: whether it is shown ([active]) and its player's connection ([info]). The
 * Kotlin screens read them as [visible] and [player].
 */
data class ActionState(
    @JvmField val active: Boolean = false,
    @JvmField val info: ConnectionInfo = ConnectionInfo(PlaybackStatus.Connecting, 0, 0, null),
) {
    /**
     * The compiled defaults form: a set bit 0 takes the default (hidden), otherwise the preview
     * is shown; the player is always a fresh connection.
     */
    constructor(mask: Int) : this(mask and 1 == 0)

    val visible: Boolean get() = active
    val player: ConnectionInfo get() = info
}

/** Reads and replaces one preview's session in the dashboard data. */
object StateReducers {
    @JvmStatic
    fun actionState(data: DashboardData, kind: ControlAction): ActionState = PreviewSupport.stateFor(data, kind)

    @JvmStatic
    fun withActionState(data: DashboardData, kind: ControlAction, state: ActionState): DashboardData =
        data.copy(sessions = data.sessions + (kind to state))
}

/** A preview's session as a drop finds it: [found] while the preview is shown, with its player's [info]. */
class Lookup(@JvmField val found: Boolean, @JvmField val info: ConnectionInfo)

/**
 * Kind 3: a dropped preview's new player [info], written while that preview is still shown on the
 * same connection ([lookup] found it; a later generation or a closed preview is left as it is).
 */
class SessionUpdate(private val kind: ControlAction, private val lookup: Lookup, private val info: ConnectionInfo, private val variant: Byte) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        val dashboard = data as DashboardData
        val current = StateReducers.actionState(dashboard, kind)
        if (!lookup.found || !current.active || current.info.generation != info.generation) return dashboard
        return StateReducers.withActionState(dashboard, kind, ActionState(true, info))
    }
}

object PreviewSupport {
    /** The preview of [kind] in [data] (hidden when none was opened). */
    @JvmStatic
    fun stateFor(data: DashboardData, kind: ControlAction): ActionState = data.sessions[kind] ?: ActionState()

    /** The newest preflight sample, or null before the first. */
    @JvmStatic
    fun latest(samples: List<StatusSample>): StatusSample? = samples.lastOrNull()
}

/** Feature flags the app is given (e.g. "preflight"). */
class FeatureFlags(@JvmField val features: Set<String>)

object FeatureLocals {
    /** The app's feature flags; none unless provided. */
    @JvmField
    val flags = LocalKey(null)
}

object PreviewOffers {
    /**
     * Not offered without the preflight entitlement. The Ingest plays while the last sample says
     * it is receiving (no sample yet: starting); the Program while the studio server is on.
     */
    @JvmStatic
    fun offerFor(state: ObsUiState, kind: ControlAction): PreviewOffer {
        if (!state.entitlements.preflight) return PreviewOffer.NotOffered
        return when (kind) {
            ControlAction.Ingest -> {
                val sample = PreviewSupport.latest(state.data.previewSnapshots) ?: return PreviewOffer.Starting
                if (sample.ingest.receiving) PreviewOffer.Available else PreviewOffer.Offline
            }
            ControlAction.Program -> when (state.session?.status) {
                null -> if (state.access == CloudAccess.Unavailable) PreviewOffer.Unavailable else PreviewOffer.Starting
                ObsStatus.On -> PreviewOffer.Available
                ObsStatus.Starting -> PreviewOffer.Starting
                else -> PreviewOffer.Offline
            }
        }
    }
}
