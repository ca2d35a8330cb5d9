package unnamed

/**
 * The outcome of one call to the cloud API, as [StreamUtils.callApi] maps the HTTP answer, plus
 * [CallSkipped] for a call that needs a signed-in session when there is none.
 */
sealed class CallResult

/** A 2xx answer whose body the parser read into [value]. */
class CallOk(@JvmField val value: Any?) : CallResult()

/**
 * No usable answer: the server could not be reached ([message] null), the body was unreadable,
 * or a server failure other than 501 ([message] is the server's "error" text, if any).
 */
class CallFailed(@JvmField val message: String?) : CallResult()

/** 401: the session token was refused. */
class CallUnauthorized(@JvmField val message: String?) : CallResult()

/** A refused call: [code] says why, [status] is the HTTP status and [message] the server's text. */
class CallRejected(
    @JvmField val code: RejectReason,
    @JvmField val status: Int,
    @JvmField val message: String?,
) : CallResult()

/** Not sent: the call needs a signed-in session and none is active. */
object CallSkipped : CallResult()

/**
 * Why the server refused a call. The declaration order matters: StreamUtils.toErrorKind and
 * SessionManager's device-token poll branch on the ordinals.
 */
enum class RejectReason {
    BadRequest,
    Forbidden,
    NotFound,
    Conflict,
    RateLimited,
    Other,
}

/** What a refused cloud call means for the feature (StreamUtils.toErrorKind). */
enum class AccessError {
    Other,
    NotEntitled,
    NoPlan,
    Conflict,
    TooManyRequests,
}
