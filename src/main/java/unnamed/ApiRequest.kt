package unnamed

/**
 * One call to the cloud API: [path] below the API base, an optional JSON [body] and the session
 * [token] that authorises it (sent as a bearer token), if any.
 */
class ApiRequest(
    @JvmField val method: HttpMethod,
    @JvmField val path: String,
    @JvmField val body: String?,
    @JvmField val token: String?,
) {
    /** A POST of [body] without a session, as the device sign-in calls make it. */
    constructor(path: String, body: String) : this(HttpMethod.POST, path, body, null)
}

/** The answer to an [ApiRequest]: the HTTP status [code] and the [body] text ("" when empty). */
class ApiResponse(@JvmField val body: String, @JvmField val code: Int)
