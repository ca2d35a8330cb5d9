package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// The cloud dashboard's actions and section loads (CloudStreamingSync.cloudActions): they go through
// the signed-in API and report to the view model's dashboard data.

/**
 * The dashboard's cloud actions: [api] is the API the calls go through, [callback] the view
 * model they report to. [epoch] counts the account's action rounds: a result that carries an older
 * epoch (an action or read begun before the session was reset) is dropped.
 */
class MultiRoleHolder(
    @JvmField val api: CloudApiClient,
    @JvmField val callback: ActionCallback,
    private val clock: () -> Long,
) {
    @JvmField val epoch = AtomicLong()

    /** Applies [update] to the dashboard data. */
    fun post(update: (Any?) -> Any?) {
        callback.invoke(update)
    }

    /** Applies [update] only while [sessionId] is still the current epoch. */
    fun postResult(sessionId: Long, update: (Any?) -> Any?) {
        if (sessionId == epoch.get()) post(update)
    }

    /** Runs [fetch] as one reported action: its result, then [after], then the pending action cleared. */
    fun launchAction(
        pending: ActionType?,
        fetch: (Any?) -> Any?,
        after: (Any?) -> Any?,
        success: (Any?) -> Any?,
        failure: StatusState,
    ) {
        if (pending != null) post(SectionUpdate { it.copy(pendingAction = pending, notice = null) })
        callback.launch(
            CloudStreamingResultTask(this, fetch, epoch.get(), after, NoticeMerge, success, NoticeMerge, failure, null)
        )
    }

    // region Section reads

    /** The first round: every section is read once. */
    suspend fun runCloudStreamingMedia() {
        loadIngests()
        loadDestinations()
        suspendCoroutineUninterceptedOrReturn<Any?> { runCloudStreamingAntidrop(asParam(it)) }
        loadObsConfig()
    }

    /** Each later round: a new preflight sample while the plan includes preflight. */
    suspend fun runCloudStreamingSync() {
        if (!callback.sync.state.value.entitlements.preflight) return
        loadPreflight()
    }

    /** Reads a new preflight sample and keeps it with the last [MAX_SAMPLES]. */
    suspend fun loadPreflight() {
        val id = epoch.get()
        val result = api.executor.request(HttpMethod.GET, PREFLIGHT_PATH, null, ResponseParser(6))
        if (result is CallOk) {
            postResult(id, SectionUpdate { it.copy(previewSnapshots = (it.previewSnapshots + (result.value as StatusSample)).takeLast(MAX_SAMPLES)) })
        }
        // The preflight card's stats: the sample read, else the last one read shown as stale.
        val last = (callback.sync.state.value.details.statsState as? LoadReady)?.data
        val stats = if (result is CallOk) LoadReady(result.value, false) else if (last != null) LoadReady(last, true) else loadOf(result) ?: return
        if (id == epoch.get()) callback.sync.update { it.copy(details = StreamDetails(stats, it.details.frameSizes, it.details.previewSource)) }
    }

    /** The save of [settings] (PUT anti-drop), in the compiled form the result task calls. */
    fun saveAntiDrop(settings: NetworkPolicy): (Any?) -> Any? {
        val scenes = JSONObject().put("normal", settings.scenes.normal).put("low", settings.scenes.low).put("offline", settings.scenes.offline)
        val body = JSONObject()
            .put("low_kbps", settings.lowKbps)
            .put("offline_kbps", settings.offlineKbps)
            .put("rtt_ms", settings.rttMs)
            .put("retry_attempts", settings.retryAttempts)
            .put("instantly_switch_on_recover", settings.switchOnRecover)
            .put("output_bitrate_kbps", settings.outputBitrateKbps)
            .put("scenes", scenes)
        return { cont ->
            (suspend { api.executor.request(HttpMethod.PUT, ANTI_DROP_PATH, body.toString(), ResponseParser(12)) })
                .startCoroutineUninterceptedOrReturn(cont as ContinuationParam)
        }
    }

    /** The preview's token (POST preview/token, {"token"}), or null when the cloud gives none. */
    suspend fun previewToken(): String? {
        val parse: (Any?) -> Any? = { JSONObject((it as ApiResponse).body).getString("token") }
        val result = callback.sync.awaitResult(api.executor.request(HttpMethod.POST, PREVIEW_TOKEN_PATH, null, parse))
        return (result as? CallOk)?.value as String?
    }

    /** DELETE ingests/<id>: a RemovalState (202: the ingest is still disconnecting). */
    fun removeIngest(ingest: Ingest): (Any?) -> Any? = delete(INGESTS_PATH + "/" + Uri.encode(ingest.id), ResponseParser(17))

    /** DELETE destinations/<id>. */
    fun deleteDestination(destination: Destination): (Any?) -> Any? =
        delete(DESTINATIONS_PATH + "/" + Uri.encode(destination.id), ResponseParser(11))

    private fun delete(path: String, parser: ResponseParser): (Any?) -> Any? = { cont ->
        (suspend { api.executor.request(HttpMethod.DELETE, path, null, parser) })
            .startCoroutineUninterceptedOrReturn(cont as ContinuationParam)
    }

    /**
     * The save of [form] (PUT destinations/<id>) in the compiled form the result task calls; a
     * stream key left empty keeps the saved one of an [existing] destination.
     */
    fun saveDestination(form: DestinationForm, maxBitrate: Int, existing: Destination?): (Any?) -> Any? {
        val body = JSONObject()
            .put("id", form.id)
            .put("name", form.name)
            .put("platform", form.platform)
            .put("url", form.url)
            .put("enabled", form.enabled)
            .put("max_bitrate_kbps", maxBitrate)
            .put("video_codec", form.codec.id)
        if (existing == null || form.streamKey.isNotEmpty()) body.put("stream_key", form.streamKey)
        val path = DESTINATIONS_PATH + "/" + Uri.encode(form.id)
        return { cont ->
            (suspend { api.executor.request(HttpMethod.PUT, path, body.toString(), ResponseParser(11)) })
                .startCoroutineUninterceptedOrReturn(cont as ContinuationParam)
        }
    }

    /** Reads again each section a retry has marked pending. */
    suspend fun refreshPending() {
        val data = callback.snapshot()
        val pending = LoadPending.instance
        if (data.extraIngests === pending) loadIngests()
        if (data.destinations === pending) loadDestinations()
        if (data.antiDrop === pending) suspendCoroutineUninterceptedOrReturn<Any?> { runCloudStreamingAntidrop(asParam(it)) }
        if (data.obsConfig === pending) loadObsConfig()
    }

    /** Drops the preview of each kind the cloud no longer offers. */
    fun notifyAllHandlers() {
        val state = callback.sync.state.value
        for (kind in ControlAction.entries) {
            if (PreviewSupport.stateFor(state.data, kind).visible && PreviewOffers.offerFor(state, kind) != PreviewOffer.Available) {
                notifyItemChanged(kind)
            }
        }
    }

    /** Closes the preview of [kind]: it is hidden and its player starts over on a new generation. */
    fun notifyItemChanged(kind: ControlAction) {
        post(SectionUpdate {
            val current = PreviewSupport.stateFor(it, kind)
            val player = ConnectionInfo(PlaybackStatus.Connecting, 0, current.player.generation + 1, null)
            StateReducers.withActionState(it, kind, ActionState(false, player))
        })
    }

    /** The compiled form of [loadIngests] (actions' modes 1, 4 and 9 on). */
    fun refresh(cont: ContinuationParam): Any? = (suspend { loadIngests() }).startCoroutineUninterceptedOrReturn(cont)

    /** The compiled form of [loadDestinations] (modes 2 and 8). */
    fun reload(cont: ContinuationParam): Any? = (suspend { loadDestinations() }).startCoroutineUninterceptedOrReturn(cont)

    /** The Anti-Drop settings read again (mode 6). */
    fun resync(cont: ContinuationParam): Any? = runCloudStreamingAntidrop(cont)

    /** The compiled form of [loadObsConfig] (mode 7). */
    fun fetchState(cont: ContinuationParam): Any? = (suspend { loadObsConfig() }).startCoroutineUninterceptedOrReturn(cont)

    /**
     * Reads the Anti-Drop settings, as a compiled suspend function whose state is [ResumeState]:
     * label 0 notes the epoch and the callback and sends the read; label 1 resumes with its result,
     * which is kept only while the epoch is unchanged.
     */
    fun runCloudStreamingAntidrop(cont: ContinuationParam): Any? {
        val state = if (cont is ResumeState && cont.label and Int.MIN_VALUE != 0) {
            cont.label -= Int.MIN_VALUE
            cont
        } else {
            ResumeState(this, cont)
        }
        val result: Any?
        when (state.label) {
            0 -> {
                CoroutineResults.throwOnFailure(state.result)
                state.offset = epoch.get()
                state.source = callback
                state.label = 1
                result = (suspend { api.executor.request(HttpMethod.GET, ANTI_DROP_PATH, null, ResponseParser(7)) })
                    .startCoroutineUninterceptedOrReturn(state)
                if (result === COROUTINE_SUSPENDED) return result
            }
            1 -> {
                result = state.result
                CoroutineResults.throwOnFailure(result)
            }
            else -> {
                ExceptionViolation.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val load = loadOf(result as CallResult) ?: return Unit
        postResult(state.offset, SectionUpdate { it.copy(antiDrop = load) })
        return Unit
    }

    private suspend fun loadIngests() {
        load(INGESTS_PATH, ResponseParser(8)) { data, load -> data.copy(extraIngests = load) }
    }

    private suspend fun loadDestinations() {
        load(DESTINATIONS_PATH, ResponseParser(9)) { data, load -> data.copy(destinations = load) }
    }

    /** Nothing saved (404) reads as ready with no configuration. */
    private suspend fun loadObsConfig() {
        load(OBS_STATE_PATH, ResponseParser(5), true) { data, load -> data.copy(obsConfig = load) }
    }

    /** Reads [path] and stores its load through [set], unless the epoch moved on meanwhile. */
    private suspend fun load(
        path: String,
        parser: (Any?) -> Any?,
        noneWhenNotFound: Boolean = false,
        set: (DashboardData, LoadProgress) -> DashboardData,
    ) {
        val id = epoch.get()
        val result = callback.sync.awaitResult(api.executor.request(HttpMethod.GET, path, null, parser))
        val load = (if (noneWhenNotFound && result is CallRejected && result.code == RejectReason.NotFound) LoadReady(null, false) else loadOf(result)) ?: return
        postResult(id, SectionUpdate { set(it, load) })
    }

    /** Ready with the parsed value, failed with the reason; null for a call that was not made. */
    private fun loadOf(result: CallResult): LoadProgress? = when (result) {
        is CallOk -> LoadReady(result.value, false)
        is CallFailed -> LoadFailed(result.message ?: UNREACHABLE)
        is CallRejected -> LoadFailed(result.message ?: UNREACHABLE)
        is CallUnauthorized, is CallSkipped -> null
    }

    // endregion

    companion object {
        const val INGESTS_PATH = "/v1/accounts/cloud-streaming/ingests"
        const val DESTINATIONS_PATH = "/v1/accounts/cloud-streaming/destinations"
        const val ANTI_DROP_PATH = "/v1/accounts/cloud-streaming/anti-drop"
        const val OBS_STATE_PATH = "/v1/accounts/cloud-streaming/obs-state"
        const val PREFLIGHT_PATH = "/v1/accounts/cloud-streaming/preflight"
        const val CONNECTION_PATH = "/v1/accounts/cloud-streaming/ingest"
        const val PREVIEW_TOKEN_PATH = "/v1/accounts/cloud-streaming/preview/token"
        const val UNREACHABLE = "The cloud could not be reached."
        const val REFUSED = "The cloud refused it."

        /** The preflight samples kept (one a poll: about a minute). */
        const val MAX_SAMPLES = 20
    }
}

/** A change of the dashboard data, as the holder posts it. */
class SectionUpdate(private val change: (DashboardData) -> DashboardData) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? = change(data as DashboardData)
}

/**
 * Kind 17: the cloud actions' view model. As a function it applies a dashboard update to the
 * view model's state; [snapshot] reads the data, and [launch] runs a task in its scope.
 */
class ActionCallback(@JvmField val sync: CloudStreamingSync, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(update: Any?): Any? {
        sync.update { it.copy(data = (update as (Any?) -> Any?).invoke(it.data) as DashboardData) }
        return Unit
    }

    fun snapshot(): DashboardData = sync.state.value.data

    /** Runs [task], a suspend function of no argument in compiled form, in the view model's scope. */
    fun launch(task: (Any?) -> Any?) {
        sync.viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(asParam(it)) } }
    }
}

/**
 * After a refused preview (kind 3): the session and status are read again at once, then a new
 * preflight sample, so the previews follow what the cloud now offers.
 */
class RefreshTask(private val holder: MultiRoleHolder, d: ContinuationParam?, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(cont: Any?): Any? = (suspend {
        holder.callback.sync.pollStatus(true)
        holder.runCloudStreamingSync()
        holder.notifyAllHandlers()
    }).startCoroutineUninterceptedOrReturn(cont as ContinuationParam)
}

/**
 * After a transient drop: waits a second per attempt made, then, while the preview still stands at
 * [info], starts a new connection (the generation goes up and the player restarts on it).
 */
class ReconnectTask(private val info: ConnectionInfo, private val holder: MultiRoleHolder, private val kind: ControlAction, d: ContinuationParam?) : Function1<Any?, Any?> {
    override fun invoke(cont: Any?): Any? = (suspend {
        delay(1000L * info.attempts)
        holder.post(SectionUpdate {
            val current = StateReducers.actionState(it, kind)
            if (current.active && current.info == info) {
                StateReducers.withActionState(it, kind, ActionState(true, ConnectionInfo.copy(info, null, 0, info.generation + 1, null, 11)))
            } else {
                it
            }
        })
    }).startCoroutineUninterceptedOrReturn(cont as ContinuationParam)
}

/** [outer] in the form the compiled tasks take. */
internal fun asParam(outer: kotlin.coroutines.Continuation<Any?>): ContinuationParam = object : ContinuationParam {
    override val context get() = outer.context
    override fun resumeWith(result: Result<Any?>) = outer.resumeWith(result)
}

/** What an action's failure says: "Couldn't [action]." with the cloud's reason. */
class StatusState(@JvmField val action: String) {
    /** Kind 5: the call failed. */
    fun failed(result: CallFailed): SectionNotice =
        SectionNotice("Couldn't $action. ${result.message ?: MultiRoleHolder.UNREACHABLE}", true)

    /** The cloud refused the call; [status] is what the refusal means for the feature. */
    fun rejected(status: AccessError?, result: CallRejected): SectionNotice = SectionNotice(
        if (status == AccessError.NotEntitled) "Your plan doesn't include this." else "Couldn't $action. ${result.message ?: MultiRoleHolder.REFUSED}",
        true,
    )
}

/**
 * An action's outcome applied to the dashboard data: [merge] takes the data and the notice. Kind
 * 4 is a success, whose notice [second] (a function of the value) makes from the result's value; kind 5 a
 * failed call, whose notice [second] (a StatusState) words.
 */
class ResultAction(
    private val merge: (Any?, Any?) -> Any?,
    private val second: Any,
    private val result: CallResult,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        val notice = if (kind == 4) {
            (second as (Any?) -> Any?).invoke((result as CallOk).value)
        } else {
            (second as StatusState).failed(result as CallFailed)
        }
        return merge.invoke(data, notice)
    }
}

/** A refused action's outcome (kind 0): [state] words the notice from [status] and [result]. */
class ErrorAction(
    private val merge: (Any?, Any?) -> Any?,
    private val state: StatusState,
    private val status: AccessError?,
    private val result: CallRejected,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? = merge.invoke(data, state.rejected(status, result))
}

/** Puts an action's notice on the dashboard data; a failure's text is also the open form's message. */
object NoticeMerge : Function2<Any?, Any?, Any?> {
    override fun invoke(data: Any?, notice: Any?): Any? =
        (data as DashboardData).copy(notice = notice as SectionNotice?, pendingMessage = notice?.text.takeIf { notice?.failed == true })
}

/** The actions whose success ResponseParser words (kinds 20, 21, 23, 26, 27, 28). */
enum class ActionType {
    RemoveIngest,
    SaveAntiDrop,
    AddIngest,
    SaveDestination,
    DeleteDestination,
    ResetObsSaved,
}

object ActionNotices {
    /** The notice of a successful [type]; a removal says whether the ingest is still disconnecting. */
    @JvmStatic
    fun toAction(type: ActionType, detail: Any?): SectionNotice = SectionNotice(
        when (type) {
            ActionType.RemoveIngest ->
                if (detail == RemovalState.Disconnecting) "The ingest is disconnecting and will be removed." else "Ingest removed."
            ActionType.SaveAntiDrop -> "Anti-Drop settings saved."
            ActionType.AddIngest -> "Ingest added."
            ActionType.SaveDestination -> "Destination saved."
            ActionType.DeleteDestination -> "Destination deleted."
            ActionType.ResetObsSaved -> "Saved OBS configuration reset."
        },
        false,
    )
}
