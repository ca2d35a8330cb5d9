package unnamed

import java.net.URI
import java.time.Instant
import org.json.JSONObject

/** Reads optional JSON fields as the cloud parsers need them. */
object JsonFields {
    /** The string at [key], or null when it is absent or JSON null. */
    @JvmStatic
    fun optNullableString(json: JSONObject, key: String): String? =
        if (!json.has(key) || json.isNull(key)) null else json.optString(key)

    /** The ISO-8601 instant at [key], or null when it is absent, JSON null or not an instant. */
    @JvmStatic
    fun optInstant(json: JSONObject, key: String): Instant? {
        val text = optNullableString(json, key) ?: return null
        return try {
            Instant.parse(text)
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }
    }
}

/** Names the JSON field whose text value picks an enum constant (by the constant's own id). */
class StringKey(@JvmField val field: String)

/** The cloud server's state, as the status's "server" field names it. */
enum class ObsStatus(@JvmField val id: String) {
    Off("off"),
    Starting("starting"),
    On("on"),
    Stopping("stopping"),
    NeedsCleanup("needs_cleanup");

    companion object {
        @JvmField
        val KEY = StringKey("server")

        @JvmField
        val ALL: List<ObsStatus> = entries.toList()
    }
}

/** Why the last server start failed, as the status's provision_failure "kind" names it. */
enum class FailureKind(@JvmField val kind: String) {
    NoCapacity("no_capacity"),
    Refused("refused");

    companion object {
        @JvmField
        val KEY = StringKey("kind")

        @JvmField
        val ALL: List<FailureKind> = entries.toList()
    }
}

/** The last refused server start: when ([refusedAt]) and why ([reason]). */
class StartFailure(@JvmField val refusedAt: Instant?, @JvmField val reason: FailureKind)

/** The OBS worker on the cloud server: whether OBS is ready and when the server was last seen. */
class SchedulePolicy(@JvmField val obsReady: Boolean, @JvmField val lastSeen: Instant?)

/** One stream destination as the status reports it, with its health. */
class DestinationStatus(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val state: String,
    @JvmField val restarts: Int,
    @JvmField val error: String?,
) {
    /** The health in one line: state ("unknown" when empty), then ", restarts N" and ", error" when there are any. */
    @JvmField
    val summary: String = buildString {
        append(if (state.isEmpty()) "unknown" else state)
        if (restarts > 0) append(", restarts ").append(restarts)
        if (error != null) append(", ").append(error)
    }
}

/** The cloud server status (`GET /v1/accounts/cloud-streaming/status`, ResponseParser kind 3). */
class ObsSettings(
    @JvmField val status: ObsStatus,
    /** The stream is on. */
    val isLive: Boolean,
    @JvmField val active: Boolean,
    /** The service sends the stream straight from the ingest, without a cloud server. */
    @JvmField val directIngest: Boolean,
    /** The server stopped in an unknown state and needs a cleanup. */
    @JvmField val unknownStop: Boolean,
    @JvmField val provisioningStartedAt: Instant?,
    @JvmField val upSince: Instant?,
    @JvmField val idleShutdownAt: Instant?,
    @JvmField val maxLifetimeAt: Instant?,
    @JvmField val destinations: ArrayList<DestinationStatus>,
    @JvmField val obsState: SchedulePolicy?,
    @JvmField val lastStartFailure: StartFailure?,
) {
    /** The account's cloud streaming is not in good standing (not active), so the studio stays off. */
    val suspended: Boolean
        get() = !active
}

/** The connection details of the account's Ingest (ResponseParser kind 1). */
class ConnectionDetails(
    @JvmField val host: String,
    @JvmField val path: String,
    @JvmField val user: String,
    @JvmField val password: String,
    @JvmField val srtUrl: String,
    @JvmField val srtlaUrl: String,
    @JvmField val rtmpUrl: String,
    @JvmField val rtmpsUrl: String,
    /** The app's own link to the Ingest ("" when none). */
    @JvmField val address: String,
    @JvmField val ingestId: String?,
)

/** A studio remote ticket and the origin that serves the remote socket. */
class RemoteTicket(@JvmField val ticket: String, @JvmField val origin: String) {
    companion object {
        /** Whether [origin] is a bare http(s) origin: scheme and host, a port at most, nothing after. */
        @JvmStatic
        fun isValidOrigin(origin: String): Boolean {
            val uri = try {
                URI(origin)
            } catch (e: java.net.URISyntaxException) {
                return false
            }
            val scheme = uri.scheme?.lowercase()
            return (scheme == "https" || scheme == "http") &&
                !uri.host.isNullOrEmpty() &&
                uri.rawUserInfo == null &&
                (uri.rawPath.isNullOrEmpty() || uri.rawPath == "/") &&
                uri.rawQuery == null &&
                uri.rawFragment == null
        }
    }
}

/** The answer to a remote ticket request (kind 4): a [ticket], or none and whether the plan turns the studio off. */
class RemoteAccess(@JvmField val ticket: RemoteTicket?, @JvmField val studioDisabled: Boolean)

/** The OBS configuration the cloud keeps for the account (kind 5). */
class ObsConfig(@JvmField val updatedAt: Instant?, @JvmField val size: Long)

/** One stream's state on the cloud server, as the preflight sample reports it. */
class StreamStats(
    @JvmField val path: String,
    @JvmField val receiving: Boolean,
    @JvmField val source: String?,
    @JvmField val bitrate: Int,
    @JvmField val tracks: List<String>,
    @JvmField val readers: Int,
    @JvmField val since: Instant?,
) {
    companion object {
        /** Reads {"path", "receiving", "source", "bitrate_kbps", "tracks": [..], "readers", "since"}; only path is required. */
        @JvmStatic
        fun fromJson(json: JSONObject): StreamStats {
            val tracks = json.optJSONArray("tracks")
            return StreamStats(
                json.getString("path"),
                json.optBoolean("receiving"),
                JsonFields.optNullableString(json, "source"),
                json.optInt("bitrate_kbps"),
                if (tracks == null) emptyList() else (0 until tracks.length()).map { tracks.getString(it) },
                json.optInt("readers"),
                JsonFields.optInstant(json, "since"),
            )
        }
    }
}

/** A preflight sample (kind 6): the Ingest's and the program's stream state at [sampledAt]. */
class StatusSample(@JvmField val sampledAt: Instant?, @JvmField val ingest: StreamStats, @JvmField val program: StreamStats)

/** The scenes Anti-Drop switches between. */
class SceneSet(@JvmField val normal: String, @JvmField val low: String, @JvmField val offline: String)

/** The Anti-Drop settings (kind 7). */
class NetworkPolicy(
    @JvmField val lowKbps: Int,
    @JvmField val offlineKbps: Int,
    @JvmField val rttMs: Int,
    @JvmField val retryAttempts: Int,
    @JvmField val switchOnRecover: Boolean,
    @JvmField val outputBitrateKbps: Int,
    @JvmField val scenes: SceneSet,
)

/** One extra Ingest and how to send to it. */
class Ingest(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val user: String,
    @JvmField val password: String,
    /** The app's own link to this Ingest ("" when none). */
    @JvmField val openUrl: String,
    /** Its ready-made SRT, SRTLA, RTMP and RTMPS addresses ("" when the plan does not cover it). */
    @JvmField val srtUrl: String = "",
    @JvmField val srtlaUrl: String = "",
    @JvmField val rtmpUrl: String = "",
    @JvmField val rtmpsUrl: String = "",
) {
    companion object {
        /** Reads {"id", "name", "path", "user", "password", "open_url", "srt_url", "srtla_url", "rtmp_url", "rtmps_url"}; only id is required. */
        @JvmStatic
        fun fromJson(json: JSONObject): Ingest = Ingest(
            json.getString("id"),
            json.optString("name", ""),
            json.optString("path", ""),
            json.optString("user", ""),
            json.optString("password", ""),
            json.optString("open_url", ""),
            json.optString("srt_url", ""),
            json.optString("srtla_url", ""),
            json.optString("rtmp_url", ""),
            json.optString("rtmps_url", ""),
        )
    }
}

/** The account's extra Ingests and how many it may have (kind 8). */
class IngestList(@JvmField val maxIngests: Int, @JvmField val ingests: List<Ingest>)

/** A restream destination (kind 9). */
class Destination(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val platform: String,
    @JvmField val url: String,
    @JvmField val enabled: Boolean,
    @JvmField val hasKey: Boolean,
    @JvmField val maxBitrate: Int,
    @JvmField val codec: String,
    @JvmField val notes: List<String>,
)

/** What removing an Ingest did (kind 17): still disconnecting (202) or removed. */
enum class RemovalState {
    Disconnecting,
    Removed,
}
