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

/** The dashboard's sections: their loads, the last notice, the pending section action (an ActionType) and its message, the preflight samples and the previews. */
data class DashboardData(
    @JvmField val extraIngests: LoadProgress = LoadIdle.instance,
    @JvmField val destinations: LoadProgress = LoadIdle.instance,
    @JvmField val antiDrop: LoadProgress = LoadIdle.instance,
    @JvmField val notice: SectionNotice? = null,
    @JvmField val pendingAction: Any? = null,
    @JvmField val pendingMessage: String? = null,
    @JvmField val previewSnapshots: List<StatusSample> = emptyList(),
    @JvmField val previews: Map<ControlAction, PreviewState> = emptyMap(),
)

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

/** A preview player's state; [generation] goes up with each new connection. */
data class PlaybackInfo(
    @JvmField val status: PlaybackStatus = PlaybackStatus.Connecting,
    @JvmField val attempts: Int = 0,
    @JvmField val generation: Int = 0,
    @JvmField val error: DropDetail? = null,
)

/** A preview: whether it is shown, and its player. */
data class PreviewState(@JvmField val visible: Boolean = false, @JvmField val player: PlaybackInfo = PlaybackInfo())

object PreviewSupport {
    /** The preview of [kind] in [data] (hidden when none was opened). */
    @JvmStatic
    fun stateFor(data: DashboardData, kind: ControlAction): PreviewState = data.previews[kind] ?: PreviewState()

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
