package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Holds the signed-in session as a token in memory plus a public state flow, and runs device
 * logins that move the state from a request to waiting for approval to active. Login steps replace
 * the state only if it is still the one they started from, so a cancel or a newer login makes
 * older steps give up.
 */
class SessionManager(
    private val apiClient: ApiClient,
    private val tokenStore: InstallationTokenStore,
    scope: ApplicationScope,
    version: String
) : SessionTokens {
    /**
     * Wall-clock milliseconds, used only to compute and check the login expiry.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val executor = RequestExecutor(apiClient, version)
    private val scope: CoroutineScope = scope

    /**
     * Stays Idle until startupRoutine has loaded or failed to load the stored token.
     */
    private val sessionState = MutableStateFlow<SessionState>(SessionState.Idle)

    val sessionStateFlow : StateFlow<SessionState> = sessionState.asStateFlow()


    /**
     * Guards sessionToken and the token-store writes; beginLogin and cancelLogin change the state
     * flow without taking it.
     */
    private val mutex = Mutex()
    private var sessionToken: String? = null

    /**
     * Until this coroutine takes the lock, the state is Idle and currentSessionToken returns null.
     */
    init {
        this.scope.launch {
            startupRoutine()
        }
    }

    private suspend fun handleTokenResponse(
        response: TokenResponse,
        expected: SessionState.WaitingForApproval
    ) {
        // An approved token that no longer matches the current login is logged out on the server,
        // so it does not stay open there.
        mutex.withLock {
            // Identity, not equality: a newer login's waiting state with identical fields still
            // counts as different.
            if (sessionState.value !== expected) {
                logout(response.token)
                return
            }
            try {
                // Saving comes before going Active, so an Active state from this path has its
                // token on disk.
                tokenStore.saveToken(response)
            } catch (e: IOException) {
                logout(response.token)
                updateIfCurrent(expected, SessionState.Failed(FailureReason.StorageFailed))
                return
            }
            sessionToken = response.token
            if (updateIfCurrent(expected, SessionState.Active(response.accountId, response.accountName, false))) {
                return
            }
            // The state changed while saving, so the new session is dropped again.
            sessionToken = null
            logout(response.token)
            // Removes the token saved above; a failed delete is ignored here.
            clearStoredToken()
        }
    }

    /**
     * Turns an IOException into false, so signOut can keep the session when deletion fails.
     */
    private suspend fun clearStoredToken(): Boolean {
        try {
            tokenStore.deleteToken()
        } catch (e: IOException) {
            return false
        }
        return true
    }

    override suspend fun currentSessionToken(): String? = mutex.withLock {
        sessionToken
    }

    override suspend fun onSessionRejected(token: String) {
        mutex.withLock {
            // A rejection of an older token that arrives after a new login leaves the new session
            // alone.
            if (sessionToken != token) {
                return
            }
            sessionToken = null
            clearStoredToken()
            sessionState.value = SessionState.SignedOut(SignOutReason.SessionRejected)
        }
    }

    // Replaces the state only while it is still the expected one.
    private fun updateIfCurrent(expected: SessionState, next: SessionState): Boolean {
        // StateFlow.compareAndSet compares with equals; the identity check first means a distinct
        // but equal state is not replaced.
        return sessionState.value === expected && sessionState.compareAndSet(expected, next)
    }

    private suspend fun logout(sessionToken: String): Boolean {
        // The response body is ignored; only a CallOk result counts as a successful logout.
        val response = apiClient.requestJson(
            ApiRequest(HttpMethod.POST, "/v1/accounts/logout", null, sessionToken)
        ) { }

        return when (response) {
            is CallOk -> true
            else -> false
        }
    }

    /**
     * Records a new device login as the state and returns it for [startDeviceLogin]; a later
     * request, or any other change, supersedes it.
     */
    fun beginLogin(): DeviceLoginRequest {
        val request = DeviceLoginRequest()
        sessionState.value = request
        return request
    }

    suspend fun startDeviceLogin(request: DeviceLoginRequest) {
        val startBody = JSONObject()
            .put("app", "Dual IRL Control")
            .put("channel", "beta")
            .put("version", executor.version)
            .toString()
        val startResult = executor.apiClient.requestJson(
            ApiRequest("/v1/accounts/device/start", startBody)
        ) { DeviceStartResponse.fromJson(it) }

        if (startResult !is CallOk) {
            if (startResult is CallRejected) {
                // Only a rate limit maps to RateLimited; any other rejection and any other non-ok
                // result become Unavailable.
                val reason = if (startResult.code == RejectReason.RateLimited) {
                    FailureReason.RateLimited
                } else {
                    FailureReason.Unavailable
                }
                updateIfCurrent(request, SessionState.Failed(reason))
                return
            }
            updateIfCurrent(request, SessionState.Failed(FailureReason.Unavailable))
            return
        }
        val start = startResult.value as DeviceStartResponse

        val now = clock()
        // For example, expiresInSeconds 600 gives an expiry 600000 ms after now.
        val expires = now + (start.expiresInSeconds * 1000L)

        // Only a path on the same host is accepted from the server.
        var path: String? = start.verificationPath
        // A path like "/ui/verify" is kept, while a full URL or a "//host" path falls back to
        // "/ui/", and the result is always appended to baseUrl.
        if (!start.verificationPath.startsWith("/") || start.verificationPath.startsWith("//")) {
            path = null
        }
        val verificationUrl = apiClient.baseUrl + (path ?: "/ui/")

        val waiting = SessionState.WaitingForApproval(
            start.expiresInSeconds,
            start.userCode,
            verificationUrl
        )
        // Fails if cancelLogin or a newer beginLogin replaced the request meanwhile; polling then
        // never starts.
        if (!sessionState.compareAndSet(request, waiting)) {
            return
        }

        // Clamped to 1–60 seconds, so 0 becomes 1 and 120 becomes 60.
        var interval = start.pollIntervalSeconds.coerceIn(1, 60)
        while (true) {
            // The wait comes before each poll, so the first token request is sent one interval
            // after the start.
            delay(interval * 1000L)
            if (sessionState.value !== waiting) {
                return
            }
            // Checked after the wait, so no poll is sent once the code has expired.
            if (clock() >= expires) {
                updateIfCurrent(waiting, SessionState.Failed(FailureReason.Expired))
                return
            }
            val tokenBody = JSONObject().put("device_code", start.deviceCode).toString()
            val result = executor.apiClient.requestJson(
                ApiRequest("/v1/accounts/device/token", tokenBody)
            ) { DeviceTokenResult.fromJson(it) }

            // A CallFailed result keeps polling at the same interval until expiry or a state
            // change.
            when (result) {
                is CallOk -> when (val token = result.value) {
                    is DeviceTokenResult.Pending -> interval = token.interval.coerceIn(1, 60)
                    is DeviceTokenResult.Approved -> {
                        handleTokenResponse(token.response, waiting)
                        return
                    }
                }
                is CallRejected -> when (result.code.ordinal) {
                    // These branches follow the declaration order of RejectReason, so reordering
                    // that enum changes which failure is reported.
                    0, 2 -> {
                        updateIfCurrent(waiting, SessionState.Failed(FailureReason.Expired))
                        return
                    }
                    1 -> {
                        updateIfCurrent(waiting, SessionState.Failed(FailureReason.AccountClosed))
                        return
                    }
                    3 -> {
                        updateIfCurrent(waiting, SessionState.Failed(FailureReason.TooManyInstallations))
                        return
                    }
                    4 -> {
                        // Back off, capped at one minute.
                        interval *= 2
                        // From 40 seconds the next wait is 60, not 80.
                        if (interval > 60) {
                            interval = 60
                        }
                    }
                    5 -> {
                        updateIfCurrent(waiting, SessionState.Failed(FailureReason.Unavailable))
                        return
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                is CallFailed -> Unit
                is CallUnauthorized,
                is CallSkipped -> {
                    updateIfCurrent(waiting, SessionState.Failed(FailureReason.Unavailable))
                    return
                }
            }
        }
    }

    /**
     * Drops a device login that is starting or waiting for approval: the app is not linked, and
     * the login's polling stops as its state was replaced.
     */
    fun cancelLogin() {
        val current = sessionState.value
        // Other states, including Active, are left alone; signOut handles those.
        if (current is DeviceLoginRequest || current is SessionState.WaitingForApproval) {
            // If the state changed after it was read, the update fails and nothing happens.
            updateIfCurrent(current, SessionState.SignedOut(null))
        }
    }

    suspend fun signOut() {
        mutex.withLock {
            val token = sessionToken ?: return
            // Sign-out only works from Active with a token in memory; otherwise it returns with no
            // effect.
            val active = sessionState.value as? SessionState.Active ?: return

            // The remote logout runs first, while the token is still held; its outcome only
            // chooses the sign-out reason.
            val remoteSuccess = logout(token)

            if (!clearStoredToken()) {
                // When the local delete fails, the session stays active with its third field set
                // to true and the token kept in memory.
                sessionState.value = SessionState.Active(active.accountId, active.accountName, true)
                return
            }

            sessionToken = null

            sessionState.value = SessionState.SignedOut(
                if (remoteSuccess) null else SignOutReason.RemoteRevokeFailed
            )
        }
    }

    private suspend fun startupRoutine() {
        // While this holds the lock, currentSessionToken, signOut and onSessionRejected wait for
        // it.
        mutex.withLock {
            val stored = try {
                tokenStore.loadToken()
            } catch (e: IOException) {
                // No token is set in memory, so currentSessionToken keeps returning null.
                sessionState.value = SessionState.StorageUnavailable
                return
            }
            if (stored == null) {
                sessionState.value = SessionState.SignedOut(null)
            } else {
                sessionToken = stored.token
                // The stored session is restored without any server call.
                sessionState.value = SessionState.Active(stored.accountId, stored.accountName, false)
            }
        }
    }
}
