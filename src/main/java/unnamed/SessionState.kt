package unnamed

/** The app's link to the user's account, as SessionManager publishes it. */
sealed class SessionState {
    /** The saved link is still being read at start. */
    object Idle : SessionState()

    /** A device login waits for the user to approve [userCode] at [verificationUrl]. */
    class WaitingForApproval(
        @JvmField val validSeconds: Int,
        @JvmField val userCode: String,
        @JvmField val verificationUrl: String,
    ) : SessionState()

    /** A device login failed for [reason]; the app is not linked. */
    class Failed(@JvmField val reason: FailureReason) : SessionState()

    /** Linked to the account [accountId] ([accountName]); [signOutFailed] when the saved token could not be deleted on sign-out. */
    data class Active(
        @JvmField val accountId: String,
        @JvmField val accountName: String,
        @JvmField val signOutFailed: Boolean,
    ) : SessionState()

    /** Not linked; [reason] says why the last session ended, null after a plain sign-out or none. */
    data class SignedOut(@JvmField val reason: SignOutReason?) : SessionState()

    /** The saved link could not be read. */
    object StorageUnavailable : SessionState()
}

/**
 * A device login the user asked for, set as the state before SessionManager.startDeviceLogin
 * begins it; the login goes on only while this request is still the state.
 */
class DeviceLoginRequest : SessionState()

/** Why a device login failed. */
enum class FailureReason {
    StorageFailed,
    RateLimited,
    Unavailable,
    Expired,
    AccountClosed,
    TooManyInstallations,
}

/** Why a session ended other than by the user's own sign-out. */
enum class SignOutReason {
    SessionRejected,
    RemoteRevokeFailed,
}
