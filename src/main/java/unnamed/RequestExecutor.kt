package unnamed

/**
 * Makes the app's calls to the cloud API through [apiClient], naming the app [version] where a
 * call reports it. With a [session], each call carries that session's token and a refused token
 * is reported back to it; without one (the sign-in calls) requests carry their own token, if any.
 * The calls themselves (`request`, `apiRequest`) go through StreamUtils.callApi.
 */
class RequestExecutor(
    @JvmField val apiClient: ApiClient,
    @JvmField val version: String,
) {
    @JvmField
    var session: SessionTokens? = null

    constructor(apiClient: ApiClient, version: String, session: SessionTokens) : this(apiClient, version) {
        this.session = session
    }

    companion object
}

/** The signed-in session as the API calls see it (SessionManager). */
interface SessionTokens {
    /** The token of the active session, or null when none is signed in. */
    suspend fun currentSessionToken(): String?

    /** Reports that the server refused [token], so the session ends if it is still current. */
    suspend fun onSessionRejected(token: String)
}
