/*
 * Runs SessionManager's device login against CloudStandIn on the default dispatcher and checks the
 * SessionState it ends in. The login helper waits for the restore to leave Idle, begins a login,
 * and runs polling concurrently. Once the user code is shown, it lets the test act on the cloud,
 * then returns the final state. Each refusal the cloud can be set to give must end in Failed with
 * its own FailureReason.
 */
package unnamed

import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * SessionManager's device login as the Link button starts it (startDeviceLogin(beginLogin())),
 * with each refusal the stand-in can give mapped to its own state, and a corrupt saved link.
 */
class SessionLoginTest {
    private val cloud = CloudStandIn().start()
    private val api = ApiClient(cloud.url())
    /**
     * The manager is built on an empty temp token directory and starts restoring from it right
     * away.
     */
    private val session = SessionManager(
        api,
        InstallationTokenStore(Files.createTempDirectory("token").toFile()),
        ApplicationScope(SupervisorJob() + Dispatchers.Default),
        "1.0",
    )

    @After
    fun tearDown() {
        cloud.shutdown()
    }

    /** Links while [meanwhile] acts on the stand-in once the code is shown; the state the login ends in. */
    private fun login(meanwhile: () -> Unit = {}): SessionState = runBlocking {
        withTimeout(15000) {
            // The manager starts Idle and leaves that state once restoring ends; beginLogin is
            // called only after that.
            while (session.sessionStateFlow.value == SessionState.Idle) delay(10)
            val request = session.beginLogin()
            // startDeviceLogin suspends until the login ends, so it runs concurrently while this
            // coroutine watches the state.
            val login = async(Dispatchers.Default) { session.startDeviceLogin(request) }
            // The request returned by beginLogin is itself the state until the device call
            // answers, hence the identity check.
            while (session.sessionStateFlow.value === request) delay(10)
            // meanwhile runs only when a code is shown; a refusal at the start skips it.
            if (session.sessionStateFlow.value is SessionState.WaitingForApproval) meanwhile()
            login.await()
            session.sessionStateFlow.value
        }
    }

    @Test
    fun theCodeIsShownAndApprovalLinks() {
        cloud.setPollInterval(1)
        val state = login {
            val waiting = session.sessionStateFlow.value as SessionState.WaitingForApproval
            // The verification URL is the API base followed by /ui/device.
            assertEquals(api.baseUrl + "/ui/device", waiting.verificationUrl)
            assertTrue(cloud.approve(waiting.userCode))
        }
        assertEquals(cloud.accountId(), (state as SessionState.Active).accountId)
    }

    @Test
    fun eachRefusalEndsInItsOwnState() {
        cloud.setPollInterval(1)
        // Each case reconfigures the cloud before a fresh login, and the rate limit affects only
        // the next device call.
        cloud.setDeviceLoginAvailable(false)
        assertEquals(FailureReason.Unavailable, reason(login()))
        cloud.setDeviceLoginAvailable(true)
        cloud.rateLimitNextDeviceCall()
        assertEquals(FailureReason.RateLimited, reason(login()))
        assertEquals(FailureReason.Expired, reason(login { cloud.expireDeviceCodes() }))
        // With an installation limit of 0 the approval ends in TooManyInstallations; the limit is
        // raised again for the next case.
        cloud.setInstallationLimit(0)
        assertEquals(FailureReason.TooManyInstallations, reason(login { cloud.approve(cloud.lastUserCode()) }))
        cloud.setInstallationLimit(5)
        assertEquals(FailureReason.AccountClosed, reason(login {
            cloud.approve(cloud.lastUserCode())
            cloud.closeAccount()
        }))
    }

    @Test
    fun theTokenEndpointBacksOffWhenRateLimitedAndFailsWhenUnavailable() {
        cloud.setPollInterval(1)
        val state = login {
            // A rate-limited token poll does not end the login; it backs off and still links after
            // approval.
            cloud.rateLimitNextDeviceCall()
            cloud.approve(cloud.lastUserCode())
        }
        assertEquals(cloud.accountId(), (state as SessionState.Active).accountId)
        // Turning device login off while the code is shown ends the login in Unavailable.
        assertEquals(FailureReason.Unavailable, reason(login { cloud.setDeviceLoginAvailable(false) }))
    }

    @Test
    fun aCorruptSavedLinkShowsSavedLinkUnreadable() = runBlocking {
        val dir = Files.createTempDirectory("token").toFile()
        // A token file that is not JSON makes restore fail, and the account screen reports that as
        // "Saved link unreadable".
        java.io.File(dir, InstallationTokenStore.FILE_NAME).writeText("{not json")
        val corrupt = SessionManager(api, InstallationTokenStore(dir), ApplicationScope(SupervisorJob() + Dispatchers.Default), "1.0")
        withTimeout(5000) { while (corrupt.sessionStateFlow.value == SessionState.Idle) delay(10) }
        assertEquals("Saved link unreadable", AccountScreen.problem(corrupt.sessionStateFlow.value))
    }

    /**
     * The cast fails the test if the login did not end in Failed.
     */
    private fun reason(state: SessionState): FailureReason = (state as SessionState.Failed).reason
}
