package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CloudStreamingSync(
    private val config: SessionManager,
    private val sessionClient: CloudApiClient,
    private val httpClient: CloudApiClient,
) : ViewModel() {

    /**
     * 3000 fits in a Short, whose maximum is 32767.
     */
    private val pollIntervalMs: Short = 3000
    private val clock = WallClock(16)

    private val stateFlow = MutableStateFlow(ObsUiState())
    @JvmField val state: StateFlow<ObsUiState> = stateFlow.asStateFlow()

    private val mutex = Mutex()
    @JvmField val holder = MultiRoleHolder(httpClient, ActionCallback(this, 17), clock)
    private val cloudActions: MultiRoleHolder get() = holder
    @JvmField val streamManager: StudioSessionManager
    private val autoStartGuard: AutoStartGuard
    @JvmField val studioState: StateFlow<StudioUiState>
    private val streamSession = SampleBuffer(0)
    @JvmField val overlayStatus: StateFlow<InitialStatus>
    private val maxIdlePolls: Int
    private var idlePolls = 0

    @Volatile private var generation = 0L

    private var lastEvent: Pair<Any?, Any?>? = null
    private var lastStatus: Pair<Any?, Any?>? = null

    init {
        streamManager = StudioSessionManager(
            httpClient,
            viewModelScope,
            RemoteStudioFactory(HttpClientHolder(httpClient.executor.apiClient.http)),
            ConnectionListener(this, 2),
        )
        autoStartGuard = AutoStartGuard(streamManager, clock)
        studioState = streamManager.stateView

        streamSession.sink = streamManager
        streamSession.freeBuffers = viewModelScope
        val entries = MutableStateFlow(InitialStatus(null, 3))
        streamSession.freeEntries = entries
        streamSession.tail = entries.asStateFlow()
        streamSession.entries = Any()

        overlayStatus = streamSession.tail as StateFlow<InitialStatus>
        // With pollIntervalMs at 3000 this gives 60000 / 3000 = 20 polls, so the session is re-checked
        // about once a minute. The inner maxOf keeps a zero interval from dividing by zero, and
        // the outer one keeps the count at least 1.
        maxIdlePolls = maxOf(1L, 60000L / maxOf(1L, pollIntervalMs.toLong())).toInt()
        viewModelScope.launch { watchAccount() }
        viewModelScope.launch { streamLoop() }
    }

    // region Auto-start logic

    /**
     * Starts the stream automatically when the session is ready, auto-start is enabled and the
     * schedule allows it; retries are spaced by at least 10 seconds.
     */
    fun maybeAutoStart() {
        val currentState = state.value
        if (currentState.access == CloudAccess.Ready && currentState.connected && !currentState.started) {
            val session = currentState.session
            val settings = currentState.settings
            val guard = autoStartGuard
            val clock = guard.clock
            val manager = guard.manager
            val autoStart = settings.autoStart
            if (!autoStart) {
                guard.lock = false
            }
            if (session != null) {
                val mode = session.status
                val info = guard.info
                // A remembered start is dropped once the mode leaves On or the session id changes.
                // That lets auto-start fire again for the new session.
                if (info != null && (mode != ObsStatus.On || info.sessionId != session.upSince)) {
                    guard.info = null
                }
                val managerState = manager.stateView.value
                // No new start is tried while the manager is connecting or connected. A connected
                // manager with no items is only asked to reconnect.
                when (managerState.connectionPhase) {
                    StudioConnectionPhase.Connecting -> return
                    StudioConnectionPhase.Connected -> {
                        if (managerState.scenes.isEmpty()) {
                            manager.notifyIfStateChanged(true, false)
                        }
                        return
                    }
                    StudioConnectionPhase.Off, StudioConnectionPhase.Lost -> { }
                }
                if (guard.info == null && !guard.lock && autoStart && !session.isLive && mode == ObsStatus.On) {
                    val event = session.obsState
                    if (event != null && event.obsReady && clock() >= guard.nextAt) {
                        // This is set before startSession, so another call within 10 seconds
                        // cannot start a second session.
                        guard.nextAt = clock() + 10000L
                        manager.launchSession(true)
                    }
                }
            }
        }
    }

    // endregion

    override fun onCleared() {
        streamManager.disconnect()
    }

    /** Clears the transient messages of the studio state. */
    fun clearNotices() {
        streamManager.state.update { it.copy(error = null, overlaysError = null) }
    }

    // region Transient wrapping

    /** For a [CallUnauthorized], re-checks the session and returns [CallFailed] unless it is still unauthorized or skipped. */
    suspend fun awaitResult(result: CallResult): CallResult {
        if (result is CallUnauthorized) {
            val followUps = sessionClient.fetch()
            // A result that is still unauthorized is kept only while the session itself is
            // unauthorized or skipped. Otherwise it becomes CallFailed, which pollStatus treats like a failed
            // status.
            if (followUps is CallUnauthorized || followUps is CallSkipped) return result
            return CallFailed(null)
        }
        return result
    }

    // endregion

    /** Records [action] as pending unless another action is pending, then launches a status poll. */
    fun submitAction(action: StudioAction, selector: (StudioSummary) -> ActionSlot) {
        val current = stateFlow.value
        // Another action is only accepted when neither the global pending slot nor the selected
        // summary slot holds one.
        if (current.pendingAction == null && selector(current.summary).action == null) {
            stateFlow.update {
                val updated = it.copy(pendingAction = action, actionError = null)
                updated.copy(summary = buildSummary(updated.session, updated.settings))
            }
            viewModelScope.launch { sendAction(action); pollStatus(true) }
        }
    }

    /**
     * Sends [action] to the cloud (`POST …/server/start`, `…/server/stop`, `…/stream/start`,
     * `…/stream/stop`; ResponseParser kinds 13 to 16) and clears the pending action; a refusal or
     * failure is kept as the action's error with the cloud's message.
     */
    suspend fun sendAction(action: StudioAction) {
        val path = "/v1/accounts/cloud-streaming/" + (if (action.ordinal < 2) "server/" else "stream/") + (if (action.ordinal % 2 == 0) "start" else "stop")
        val result = awaitResult(httpClient.executor.request(HttpMethod.POST, path, null, ResponseParser((13 + action.ordinal).toByte())))
        val message = when (result) {
            is CallRejected -> result.message ?: MultiRoleHolder.REFUSED
            is CallFailed -> result.message ?: MultiRoleHolder.UNREACHABLE
            else -> null
        }
        stateFlow.update { it.copy(pendingAction = null, actionError = message?.let { m -> ActionError(action, m) }) }
    }

    /**
     * Polls the cloud status every [pollIntervalMs] ms; the first poll is forced.
     *
     * On failure or cancellation the stream state and auto-start guard are reset and the
     * exception is rethrown.
     */
    suspend fun streamLoop() {
        try {
            pollStatus(true)
            maybeAutoStart()
            cloudActions.runCloudStreamingMedia()
            cloudActions.notifyAllHandlers()
            while (true) {
                delay(pollIntervalMs.toLong())
                pollStatus(false)
                maybeAutoStart()
                cloudActions.runCloudStreamingSync()
                cloudActions.refreshPending()
                cloudActions.notifyAllHandlers()
            }
        } catch (e: Throwable) {
            streamManager.disconnect()
            val guard = autoStartGuard
            // Long.MIN_VALUE makes the next clock() >= nextAt check pass at once, so auto-start is
            // not delayed after a reset.
            guard.nextAt = Long.MIN_VALUE
            guard.lock = false
            for (activeItem in ControlAction.entries) {
                cloudActions.notifyItemChanged(activeItem)
            }
            // Rethrowing keeps cancellation propagating, including the cancellation of
            // viewModelScope when the view model is cleared. Swallowing it would leave the
            // coroutine's cancellation unreported.
            throw e
        }
    }

    /**
     * Checks the account session. Returns false when the session is not usable; an invalid
     * session or one without cloud streaming resets the stream.
     */
    suspend fun checkSession(expected: Long): Boolean {
        idlePolls = 0
        when (val result = sessionClient.fetch()) {
            is CallOk -> {
                val session = result.value as SessionInfo
                if (!session.valid) {
                    updateIfCurrent(expected, SessionReducer(session, 1))
                    if (expected == generation) {
                        resetStream()
                        lastStatus = null
                        cloudActions.epoch.incrementAndGet()
                    }
                    return false
                }
                updateIfCurrent(expected, SessionReducer(session, 0))
                if (!session.account.cloudStreaming && expected == generation) {
                    resetStream()
                    cloudActions.notifyItemChanged(ControlAction.Program)
                    lastStatus = null
                    cloudActions.epoch.incrementAndGet()
                    updateIfCurrent(expected, StateReducer(5))
                }
            }
            is CallSkipped, is CallUnauthorized -> return false
            is CallRejected, is CallFailed -> {
                // When already connected, an error here keeps the existing state and falls through
                // to return true, so the status request still runs.
                if (!stateFlow.value.connected) {
                    updateIfCurrent(expected, StateReducer(10))
                    return false
                }
            }
        }
        return true
    }

    // region Status polling

    /** Fetches the current stream status from the cloud API, skipping results from older generations. */
    suspend fun pollStatus(first: Boolean) {
        mutex.withLock {
            val expected = generation
            // The session is re-checked when forced, when disconnected, or after maxIdlePolls polls.
            val sessionDue = !first && stateFlow.value.access != CloudAccess.NoPlan && ++idlePolls >= maxIdlePolls
            if (first || sessionDue || !stateFlow.value.connected) {
                // Returning here still releases the mutex, because withLock unlocks in a finally
                // block.
                if (!checkSession(expected)) return
            }
            // In NoPlan a connected, unforced poll skips both the session check and the status
            // request. Only a forced poll or a lost connection gets out of this state.
            if (!first && stateFlow.value.access == CloudAccess.NoPlan) return
            val callPrefix = apiRequest(
                httpClient.client,
                HttpMethod.GET,
                "/v1/accounts/cloud-streaming/status",
                ResponseParser(3),
            )
            when (val result = awaitResult(callPrefix)) {
                is CallOk -> {
                    // The reducer runs only if the generation is unchanged. The follow-up below
                    // checks the generation again, so a stale result neither updates the state nor
                    // moves the stream manager.
                    updateIfCurrent(expected, ResultReducer(result, 17))
                    if (expected == generation) {
                        streamManager.monitorConnection(result.value as ObsSettings, stateFlow.value.settings)
                        if (!stateFlow.value.settings.autoStart) {
                            streamSession.reset()
                        }
                        handleEvent(result.value as ObsSettings)
                    }
                }
                is CallRejected -> {
                    if (result.code == RejectReason.NotFound) {
                        updateIfCurrent(expected, StateReducer(9))
                        resetStream()
                        lastStatus = null
                    } else {
                        updateIfCurrent(expected, StateReducer(10))
                    }
                }
                is CallFailed -> updateIfCurrent(expected, StateReducer(10))
                is CallSkipped, is CallUnauthorized -> { }
            }
        }
    }

    // endregion

    /** Launches the status loop in the view model scope. */
    fun startMonitor() {
        viewModelScope.launch { streamLoop() }
    }

    /** Stops the stream manager, clears its state and resets the auto-start guard and the session buffer. */
    fun resetStream() {
        val manager = streamManager
        // manager.lock guards the active flag; it is taken only for the write, not for the
        // disconnect below.
        synchronized(manager.lock) {
            manager.active = false
        }
        manager.disconnect()
        manager.state.value = StudioUiState()
        val guard = autoStartGuard
        guard.info = null
        guard.lock = false
        guard.nextAt = Long.MIN_VALUE
        streamSession.reset()
    }

    // region State helpers

    /** Switches to [StoppingState] when streaming is active and launches a status poll. */
    fun stopPolling() {
        val current = stateFlow.value
        if (current.settings.active && current.transition !is StoppingState) {
            stateFlow.update {
                val updated = it.copy(transition = StoppingState)
                updated.copy(summary = buildSummary(updated.session, updated.settings))
            }
            viewModelScope.launch { pollStatus(true) }
        }
    }

    /** Applies [transform] and recomputes the summary from the resulting session and settings. */
    fun update(
        transform: (ObsUiState) -> ObsUiState,
    ) {
        stateFlow.update {
            val updated = transform(it)
            updated.copy(summary = buildSummary(updated.session, updated.settings))
        }
    }

    fun updateIfCurrent(
        expected: Long,
        transform: (ObsUiState) -> ObsUiState,
    ) {
        if (expected != generation) return

        update(transform)
    }

    // endregion

    /**
     * Remembers the schedule time and mode of the latest status; when they change while
     * auto-start is enabled, a status poll is launched.
     */
    fun handleEvent(obsSettings: ObsSettings) {
        val timeZone = obsSettings.obsState?.lastSeen
        val statusFlow = obsSettings.status
        val current = Pair(timeZone, statusFlow)
        val prev = lastStatus
        lastStatus = current
        // A null prev means this status is only a baseline. Clearing lastStatus elsewhere
        // therefore stops the next status from triggering a poll.
        if (prev != null && !prev.equals(current) && stateFlow.value.settings.autoStart) {
            // This is launched rather than called, because it runs while pollStatus holds the
            // mutex, and Mutex is not reentrant. The launched poll waits until the current one
            // releases the lock.
            viewModelScope.launch { pollStatus(true) }
        }
    }

    /**
     * Each change of the linked account starts a new generation, so the guards drop whatever is
     * still being read for the previous one; the studio, the dashboard and the state start over,
     * and the new account's status and dashboard sections are read at once.
     */
    private suspend fun watchAccount() {
        var account: String? = null
        config.sessionStateFlow.collect { session ->
            val current = (session as? SessionState.Active)?.accountId
            if (current != account) {
                account = current
                generation++
                cloudActions.epoch.incrementAndGet()
                resetStream()
                lastStatus = null
                stateFlow.value = ObsUiState()
                pollStatus(true)
                cloudActions.runCloudStreamingMedia()
            }
        }
    }

    // region Screen entry points

    /** The actions' round: a result from an older one is dropped (CloudStreamingResultTask). */
    val sessionId: Long
        get() = cloudActions.epoch.get()

    fun nowMillis(): Long = clock()

    /** The compiled form of [awaitResult], as the result task calls it. */
    fun handle(result: CallResult, cont: ContinuationParam): Any? =
        (suspend { awaitResult(result) }).startCoroutineUninterceptedOrReturn(cont)

    /**
     * The plan no longer allows what an action needed: the studio and the previews stop, and with
     * [recheck] the session and status are read again at once. In compiled form, on [cont].
     */
    fun close(recheck: Boolean, cont: ContinuationParam): Any? = (suspend {
        resetStream()
        for (item in ControlAction.entries) {
            cloudActions.notifyItemChanged(item)
        }
        if (recheck) pollStatus(true)
    }).startCoroutineUninterceptedOrReturn(cont)

    /** Hides the studio's last notice. */
    fun dismissObsNotice() {
        streamManager.state.update { it.copy(error = null) }
    }

    /** Hides the dashboard's last action notice and its message. */
    fun dismissSectionNotice() {
        cloudActions.post(SectionUpdate { it.copy(notice = null, pendingMessage = null) })
    }

    /** Shows the ingest's connection details, reading them first when not read yet. */
    fun showIngestDetails() {
        update { it.copy(detailsShown = true) }
        if (stateFlow.value.connection != null) return
        val expected = generation
        viewModelScope.launch {
            val result = awaitResult(apiRequest(httpClient.client, HttpMethod.GET, MultiRoleHolder.CONNECTION_PATH, ResponseParser(1)))
            if (result is CallOk) {
                updateIfCurrent(expected) { it.copy(connection = result.value as ConnectionDetails) }
            } else if (result is CallFailed || result is CallRejected) {
                updateIfCurrent(expected) { it.copy(detailsShown = false) }
            }
        }
    }

    fun hideIngestDetails() {
        update { it.copy(detailsShown = false) }
    }

    /** Adds an ingest (CloudStreamingAction mode 0), then reads the ingest list again (mode 1). */
    fun addIngest() {
        cloudActions.launchAction(
            null,
            CloudStreamingAction(cloudActions, null, 0),
            CloudStreamingAction(cloudActions, null, 1),
            ResponseParser(23),
            StatusState("add the ingest"),
        )
    }

    /** Resets the saved OBS configuration (CloudStreamingAction mode 5), then reads it again (mode 7). */
    fun resetObsConfig() {
        cloudActions.launchAction(
            ActionType.ResetObsSaved,
            CloudStreamingAction(cloudActions, null, 5),
            CloudStreamingAction(cloudActions, null, 7),
            ResponseParser(28),
            StatusState("reset the saved OBS configuration"),
        )
    }

    /** Shows the preview of [kind] on a fresh connection, or closes it (PlaybackStateUpdater 2 and 1). */
    fun setPreviewVisible(kind: ControlAction, visible: Boolean) {
        cloudActions.post(PlaybackStateUpdater(kind, if (visible) 2 else 1))
    }

    /** The preview's player plays (PlaybackStateUpdater 0). */
    fun markPreviewPlaying(kind: ControlAction) {
        cloudActions.post(PlaybackStateUpdater(kind, 0))
    }

    /** A token for the preview's playlist, or null when the cloud gives none. */
    suspend fun previewToken(): String? = cloudActions.previewToken()

    /** Reads a new preflight sample. */
    suspend fun loadPreflight() {
        cloudActions.loadPreflight()
    }

    /** Saves the destination [form] with [maxBitrate] kbps, then reads the destinations again (mode 2). */
    fun saveDestination(form: DestinationForm, maxBitrate: Int, existing: Destination?) {
        cloudActions.launchAction(
            ActionType.SaveDestination,
            cloudActions.saveDestination(form, maxBitrate, existing),
            CloudStreamingAction(cloudActions, null, 2),
            ResponseParser(26),
            StatusState("save the destination"),
        )
    }

    /** Removes the extra [ingest], then reads the ingests again (mode 1). */
    fun removeIngest(ingest: Ingest) {
        cloudActions.launchAction(
            ActionType.RemoveIngest,
            cloudActions.removeIngest(ingest),
            CloudStreamingAction(cloudActions, null, 1),
            ResponseParser(20),
            StatusState("remove the ingest"),
        )
    }

    /** Deletes the [destination], then reads the destinations again (mode 2). */
    fun deleteDestination(destination: Destination) {
        cloudActions.launchAction(
            ActionType.DeleteDestination,
            cloudActions.deleteDestination(destination),
            CloudStreamingAction(cloudActions, null, 2),
            ResponseParser(27),
            StatusState("delete the destination"),
        )
    }

    /** Saves the Anti-Drop [settings], then reads them again (mode 6). */
    fun saveAntiDrop(settings: NetworkPolicy) {
        cloudActions.launchAction(
            ActionType.SaveAntiDrop,
            cloudActions.saveAntiDrop(settings),
            CloudStreamingAction(cloudActions, null, 6),
            ResponseParser(21),
            StatusState("save the Anti-Drop settings"),
        )
    }

    /**
     * Marks a failed load to be read again on the next round: [tag] 0 Anti-Drop, 1 destinations,
     * 2 extra ingests, 3 the saved OBS configuration.
     */
    fun retryLoad(tag: Byte) {
        val pending = LoadPending.instance
        cloudActions.post(SectionUpdate {
            when (tag.toInt()) {
                0 -> it.copy(antiDrop = pending)
                1 -> it.copy(destinations = pending)
                2 -> it.copy(extraIngests = pending)
                else -> it.copy(obsConfig = pending)
            }
        })
    }

    // endregion

    // region Overlays

    private val overlayState: MutableStateFlow<InitialStatus>
        get() = streamSession.freeEntries as MutableStateFlow<InitialStatus>

    /** Hides the overlay section's last notice. */
    fun dismissOverlayNotice() {
        overlayState.update { it.copy(message = null) }
    }

    /** Reads the studio's overlays again. */
    fun loadObsOverlays() {
        streamManager.notifyIfStateChanged(false, true)
    }

    /** Opens the form for a new overlay, with the studio's default browser source size. */
    fun openOverlayAdd() {
        val defaults = studioState.value.defaultSourceSettings
        val values = OverlayAction(
            "", "", "0", "0", "",
            defaults?.width?.toString() ?: "", defaults?.height?.toString() ?: "", null, CanvasAlignment.TopLeft,
        )
        overlayState.update { it.copy(pending = OverlayEditorState(null, values, false, null), message = null) }
    }

    /** The form's values as typed. */
    fun changeOverlayForm(values: OverlayAction) {
        overlayState.update { status ->
            val form = status.pending ?: return@update status
            status.copy(pending = OverlayEditorState(form.source, values, form.saving, form.error))
        }
    }

    /**
     * Opens the form on a listed overlay, with its settings as the studio reported them: its
     * position as an offset from the corner of its alignment that needs no canvas size.
     */
    fun editOverlay(overlay: BrowserSource) {
        val transform = overlay.transform
        val corner = CanvasAlignment.entries.firstOrNull { it.alignment == transform.alignment && !it.needsCanvasSize() } ?: CanvasAlignment.TopLeft
        val values = OverlayAction(
            overlay.name, overlay.url, transform.positionX.toInt().toString(), transform.positionY.toInt().toString(), overlay.css,
            overlay.width?.toString() ?: "", overlay.height?.toString() ?: "", overlay.sceneName, corner,
        )
        streamSession.offer(overlay, values)
    }

    /** Shows or hides [overlay] in its scene. */
    fun setOverlayEnabled(overlay: BrowserSource, enabled: Boolean) {
        overlayTask { it.setSceneItemEnabled(overlay.sceneName, overlay.id, enabled) }
    }

    /** Moves [overlay] one layer up (toward the top) or down, within its scene. */
    fun moveOverlayLayer(overlay: BrowserSource, up: Boolean) {
        val index = if (up) overlay.index + 1 else overlay.index - 1
        if (index < 0 || index >= overlay.count) return
        overlayTask { it.setSceneItemIndex(overlay.sceneName, overlay.id, index) }
    }

    /** Mutes or unmutes [overlay]'s audio. */
    fun setOverlayMuted(overlay: BrowserSource, muted: Boolean) {
        overlayTask { it.setInputMute(overlay.name, muted) }
    }

    /** Removes [overlay]'s browser source from the studio. */
    fun removeOverlay(overlay: BrowserSource) {
        overlayTask { it.removeInput(overlay.name) }
    }

    /** Runs [task] on the studio, then reads the overlays again; a failure is the section's notice. */
    private fun overlayTask(task: suspend (ObsRequests) -> Unit) {
        viewModelScope.launch {
            val outcome = try {
                streamManager.requestStudio { studio -> task(studio) }
            } catch (e: Exception) {
                e
            }
            when (outcome) {
                StudioNotConnected -> overlayState.update { it.copy(message = "The studio isn't connected.") }
                StudioBusy -> overlayState.update { it.copy(message = "The studio is busy. Try again.") }
                is Exception -> overlayState.update { it.copy(message = describeError(outcome)) }
                else -> loadObsOverlays()
            }
        }
    }

    fun cancelOverlayForm() {
        overlayState.update { it.copy(pending = null) }
    }

    /**
     * Places the form's overlay through [SampleBuffer.placeOverlay]: its notice closes the form,
     * and a failure stays on the form as its error.
     */
    fun saveOverlay() {
        val form = overlayState.value.pending ?: return
        if (form.saving) return
        val values = form.values
        val spec = OverlaySpec(
            values.title,
            values.selected ?: "",
            InputSettings(
                values.width.toIntOrNull() ?: 0,
                values.height.toIntOrNull() ?: 0,
                values.source,
                values.description.ifBlank { null },
            ),
            values.corner,
            values.offsetX.toIntOrNull() ?: 0,
            values.offsetY.toIntOrNull() ?: 0,
        )
        val existing = form.source?.let { PlacedOverlay(it.name, it.sceneName, it.id) }
        overlayState.update { it.copy(pending = OverlayEditorState(form.source, values, true, null)) }
        viewModelScope.launch {
            val outcome = try {
                streamManager.requestStudio { studio -> streamSession.placeOverlay(studio, spec, existing) }
            } catch (e: Exception) {
                e
            }
            overlayState.update { status ->
                val current = status.pending ?: return@update status
                when (outcome) {
                    is String -> status.copy(pending = null, message = outcome)
                    StudioNotConnected -> status.copy(pending = OverlayEditorState(current.source, current.values, false, "The studio isn't connected."))
                    StudioBusy -> status.copy(pending = OverlayEditorState(current.source, current.values, false, "The studio is busy. Try again."))
                    is Exception -> status.copy(pending = OverlayEditorState(current.source, current.values, false, describeError(outcome)))
                    else -> status.copy(pending = OverlayEditorState(current.source, current.values, false, null))
                }
            }
            if (outcome is String) loadObsOverlays()
        }
    }

    // endregion
}
