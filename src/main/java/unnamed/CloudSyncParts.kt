package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The signed-in cloud API as CloudStreamingSync uses it: the session check, the studio's
 * remote ticket, and the executor (also [client]) that the cloud actions and polls go through.
 */
class CloudApiClient(override val executor: RequestExecutor) : RequestSource, StudioCredentialsApi {
    /** The executor, as `apiRequest` takes it. */
    @JvmField
    val client: RequestExecutor = executor

    /** Checks the session: CallOk with a [SessionInfo]. */
    suspend fun fetch(): CallResult = executor.request(HttpMethod.GET, "/v1/accounts/session", null, SessionParser)

    /**
     * Asks for a remote ticket: CallOk with a [RemoteTicket]; a plan without the studio is
     * refused as Forbidden, and an answer without a usable ticket is a failure.
     */
    override suspend fun fetchCredentials(): CallResult {
        val result = executor.request(HttpMethod.POST, "/v1/accounts/cloud-streaming/obs-remote/ticket", null, ResponseParser(4))
        if (result !is CallOk) return result
        val access = result.value as RemoteAccess
        val ticket = access.ticket
        return when {
            ticket != null -> CallOk(ticket)
            access.studioDisabled -> CallRejected(RejectReason.Forbidden, 403, "Your plan doesn't include Cloud Studio.")
            else -> CallFailed("The cloud sent no studio ticket.")
        }
    }

    /** Reads the session check's body. */
    private object SessionParser : Function1<Any?, Any?> {
        override fun invoke(response: Any?): Any? = SessionInfo.fromJson(JSONObject((response as ApiResponse).body))
    }
}

/** Spaces automatic studio starts: when the next may happen, whether one is held off, and the last one made. */
class AutoStartGuard(
    @JvmField val manager: StudioSessionManager,
    @JvmField val clock: () -> Long,
) {
    /** Held off until auto-start is switched off and on again. */
    @JvmField var lock: Boolean = false
    @JvmField var info: AutoStartInfo? = null
    @JvmField var nextAt: Long = Long.MIN_VALUE
}

/** Kind 2: the plan lacks the studio, so the session is checked again at once (its plan shows in the quick controls). */
class ConnectionListener(private val sync: CloudStreamingSync, private val kind: Int) : PlanUpsell {
    override fun show() {
        sync.viewModelScope.launch { sync.pollStatus(true) }
    }
}
