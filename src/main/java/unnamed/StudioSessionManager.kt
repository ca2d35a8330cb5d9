/*
 * Manages two unrelated jobs through one set of Any? fields, with the constructor choosing the
 * role: a remote studio connection, or building HLS redundant groups. In the studio role,
 * launchSession installs a SessionHandle under the lock. runConnection then fetches credentials,
 * opens and handshakes a socket, starts worker jobs and waits for the socket to end, and
 * updateSessionStatus or disconnect retire the handle. Most state writes from session work check
 * that the handle is still the current one. Requests go through checkAndPrepareSession, which uses
 * the busy flag to hand the session to one caller at a time. In the playlist role,
 * ensureGroupsBuilt groups variants and records each rendition group's pathway, and
 * getOrCreateSessionGroups then builds and caches video, audio or subtitle groups on demand,
 * checking that their pathway sets match.
 */
package unnamed

import android.net.Uri
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Casts from the shared Any? fields are checked only against the raw type, so calling a method of
 * the other role fails with ClassCastException at run time, not at compile time.
 */
@Suppress("UNCHECKED_CAST")
class StudioSessionManager {
    // Every field serves either the studio session role or the HLS redundant group role,
    // depending on which constructor created the instance.
    @JvmField
    var subtitleGroupsOrSession: Any? = null
    /**
     * Set once by either constructor: the MultivariantPlaylist in the playlist role, or the
     * StudioCredentialsApi that watchPlan and runConnection call in the studio role. The next
     * three vals likewise hold the scope, client factory and plan callback, or the
     * group-ID-to-pathway maps for video, audio and subtitle renditions.
     */
    @JvmField
    val playlistOrApi: Any?
    @JvmField
    val videoPathwaysOrScope: Any?
    @JvmField
    val audioPathwaysOrClientFactory: Any?
    @JvmField
    val subtitlePathwaysOrPlanCallback: Any?
    @JvmField
    var variantGroupsOrState: Any? = null
    /**
     * Studio role: the read-only view returned by stateView. Playlist role: the cached video
     * rendition groups, null until type 1 is requested.
     */
    @JvmField
    var videoGroupsOrStateView: Any? = null
    /**
     * Studio role: the monitor for every synchronized block here. Playlist role: the cached audio
     * rendition groups, null until type 2 is requested.
     */
    @JvmField
    var audioGroupsOrLock: Any? = null
    /**
     * Studio role: the suspended flag, written under the lock and checked by launchSession.
     * Playlist role: true when the playlist declares content steering, which turns on the pathway
     * checks.
     */
    @JvmField
    var contentSteeringOrSuspended: Boolean = false

    /**
     * Builds the studio role; the session field starts null and the suspended flag false, so
     * nothing runs until launchSession.
     */
    constructor(
        api: StudioCredentialsApi,
        scope: CoroutineScope,
        clientFactory: StudioClientFactory,
        planCallback: PlanUpsell,
    ) {
        playlistOrApi = api
        videoPathwaysOrScope = scope
        audioPathwaysOrClientFactory = clientFactory
        subtitlePathwaysOrPlanCallback = planCallback
        // The same flow backs both the writable state and, through asStateFlow, the read-only
        // view, so every write here shows up in stateView.
        val state = MutableStateFlow(StudioUiState())
        variantGroupsOrState = state
        videoGroupsOrStateView = state.asStateFlow()
        audioGroupsOrLock = Any()
    }

    /**
     * Builds the playlist role; all group lists start null and are built lazily, variants first.
     */
    constructor(playlist: MultivariantPlaylist) {
        playlistOrApi = playlist
        // Content steering switches on the pathway consistency checks and the
        // one-undefined-pathway rule in upsertRedundantGroup.
        contentSteeringOrSuspended = playlist.contentSteering != null
        // Maps from rendition group ID to pathway ID; ensureGroupsBuilt fills them only when
        // content steering is on.
        videoPathwaysOrScope = HashMap<String, String>()
        audioPathwaysOrClientFactory = HashMap<String, String>()
        subtitlePathwaysOrPlanCallback = HashMap<String, String>()
    }

    /** The studio state, read-only (CloudStreamingSync's view). */
    val stateView: StateFlow<StudioUiState>
        get() = videoGroupsOrStateView as StateFlow<StudioUiState>

    /** The studio state. */
    val state: MutableStateFlow<StudioUiState>
        get() = variantGroupsOrState as MutableStateFlow<StudioUiState>

    /** Guards the session and the suspended flag. */
    val lock: Any
        get() = audioGroupsOrLock!!

    /** Whether sessions may start: the opposite of the suspended flag, written under [lock]. */
    var active: Boolean
        get() = !contentSteeringOrSuspended
        set(value) {
            contentSteeringOrSuspended = !value
        }

    /**
     * Runs a StudioCommand if the studio is connected and idle. A disconnected studio puts a
     * StreamError into the state instead, and a busy one drops the command without any error,
     * because Connected here means the busy flag was already set.
     */
    fun requireConnected(
        message: String,
        newInstance: Boolean,
        command: StudioCommand,
    ) {
        when (val state = checkAndPrepareSession()) {
            ConnectionState.Disconnected -> {
                (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                    it.copy(error = StreamError("The studio isn't connected.", true, newInstance))
                }
            }

            ConnectionState.Connected -> Unit
            is ConnectionState.Ready -> {
                val session = state.session
                // The job is stored on the session so updateSessionStatus can cancel it when this
                // session ends.
                session.task = (videoPathwaysOrScope as CoroutineScope).launch(
                    block = StudioCommandJob(command, state, this, session, message, newInstance, null)
                )
            }
        }
    }

    /**
     * Runs operation and turns any ordinary Exception into null, so callers test for null instead
     * of catching. CancellationException is rethrown so that cancelling a session's jobs still
     * stops them.
     */
    suspend fun <T> callSuspending(operation: suspend () -> T): T? =
        try {
            operation()
        } catch (error: CancellationException) {
            throw error
        } catch (exception: Exception) {
            null
        }

    /**
     * Decides under the lock whether a request may run. Ready needs a current session with a
     * studio client and phase Connected. Because busy is set in the same locked block, only one
     * caller gets Ready; the next caller sees busy and gets Connected, which callers treat as
     * busy. Anything else is Disconnected.
     */
    fun checkAndPrepareSession(): ConnectionState {
        val state = variantGroupsOrState as MutableStateFlow<StudioUiState>
        synchronized(audioGroupsOrLock!!) {
            val activeSession = subtitleGroupsOrSession as SessionHandle?
            val studio = activeSession?.studio
            return if (activeSession != null && studio != null &&
                state.value.connectionPhase == StudioConnectionPhase.Connected
            ) {
                if (state.value.busy) {
                    ConnectionState.Connected
                } else {
                    // Also clears any earlier error, so the new request starts with an empty error
                    // field.
                    state.update { it.copy(busy = true, error = null) }
                    ConnectionState.Ready(activeSession, studio)
                }
            } else {
                ConnectionState.Disconnected
            }
        }
    }

    /**
     * Starts a new connection unless sessions are suspended or one already exists. The handle is
     * installed and the phase set to Connecting under the lock before the loop launches, so a
     * second call made in between returns at the existing-session check.
     */
    fun launchSession(forceStart: Boolean) {
        val suspended = synchronized(audioGroupsOrLock!!) { contentSteeringOrSuspended }
        if (suspended) {
            return
        }

        // forceStart stays on the handle; runConnection passes it to the client factory and uses
        // it to decide whether the session is controllable.
        val handle = SessionHandle(forceStart)
        synchronized(audioGroupsOrLock!!) {
            if (subtitleGroupsOrSession as SessionHandle? != null) {
                return
            }
            subtitleGroupsOrSession = handle
            (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                it.copy(
                    connectionPhase = StudioConnectionPhase.Connecting,
                    error = null,
                )
            }
        }

        // The launched loop drives the connection; its job is kept on the handle so disconnect can
        // cancel it.
        handle.job = (videoPathwaysOrScope as CoroutineScope).launch(block = SessionLoop(1, null, this, handle))
    }

    /**
     * Builds redundant groups for one rendition list. With content steering, each rendition takes
     * the pathway its group ID got from the variants, and renditions whose group ID no variant
     * named are skipped. ensureGroupsBuilt must run first, because the check below reads variant
     * group 0.
     */
    @Throws(ManifestParseException::class)
    fun buildVideoVariantPathwayGroups(
        renditions: List<Rendition>,
        groupIdToPathwayId: HashMap<String, String>
    ): ImmutableList {
        val contentSteering = contentSteeringOrSuspended

        val groups = ArrayList<RedundantGroup>()
        val groupKeyToIndex = HashMap<GroupKey, Int>()
        val usedIds = HashMap<GroupKey, Int>()

        for (index in renditions.indices) {
            val rendition = renditions[index]
            // Unlike the variant key, this key includes the name, so renditions with the same
            // format and stable ID but different names form separate groups.
            val groupKey = GroupKey(rendition.format, rendition.stableId, rendition.name)

            val pathwayId: String?
            if (contentSteering) {
                // Renditions whose group has no pathway are left out.
                pathwayId = groupIdToPathwayId[rendition.groupId] ?: continue
            } else {
                // Without content steering every rendition arrives with an undefined pathway, so
                // upsertRedundantGroup files them under ".", "..", and so on.
                pathwayId = null
            }

            upsertRedundantGroup(
                rendition.url,
                pathwayId,
                index,
                groups,
                groupKey,
                groupKeyToIndex,
                usedIds
            )
        }

        // Every rendition group must offer exactly the pathway set of the first variant group;
        // ensureGroupsBuilt has already checked that all variant groups share that set.
        if (contentSteering) {
            val pathwaysFromVariants =
                ((variantGroupsOrState as ImmutableList)[0] as RedundantGroup).pathwayIds()
            for (groupIndex in groups.indices) {
                if (groups[groupIndex].pathwayIds() != pathwaysFromVariants) {
                    throw ManifestParseException.malformed(
                        "The set of available pathway IDs of a rendition redundant group is inconsistent with variant redundant groups"
                    )
                }
            }
        }

        return ImmutableList.copyOf(groups)
    }

    /**
     * Returns the groups for one rendition type (1 video, 2 audio, 3 subtitles), building them on
     * the first call and caching them in the matching field. Variant groups are built first
     * because rendition building reads the variant pathway maps and variant group 0. Any other
     * type throws IllegalArgumentException.
     */
    @Throws(ManifestParseException::class)
    fun getOrCreateSessionGroups(type: Int): ImmutableList {
        val playlist = playlistOrApi as MultivariantPlaylist
        ensureGroupsBuilt()

        return when (type) {
            1 -> {
                var videoRenditionRedundantGroups = videoGroupsOrStateView as ImmutableList?
                if (videoRenditionRedundantGroups == null) {
                    videoRenditionRedundantGroups = buildVideoVariantPathwayGroups(
                        playlist.videos,
                        videoPathwaysOrScope as HashMap<String, String>
                    )
                    // If the build throws, the field stays null, so a later call builds and checks
                    // again.
                    videoGroupsOrStateView = videoRenditionRedundantGroups
                }
                videoRenditionRedundantGroups
            }

            2 -> {
                var audioRedundantGroups = audioGroupsOrLock as ImmutableList?
                if (audioRedundantGroups == null) {
                    audioRedundantGroups = buildVideoVariantPathwayGroups(
                        playlist.audios,
                        audioPathwaysOrClientFactory as HashMap<String, String>
                    )
                    audioGroupsOrLock = audioRedundantGroups
                }
                audioRedundantGroups
            }

            3 -> {
                var textRedundantGroups = subtitleGroupsOrSession as ImmutableList?
                if (textRedundantGroups == null) {
                    textRedundantGroups = buildVideoVariantPathwayGroups(
                        playlist.subtitles,
                        subtitlePathwaysOrPlanCallback as HashMap<String, String>
                    )
                    subtitleGroupsOrSession = textRedundantGroups
                }
                textRedundantGroups
            }

            else -> throw IllegalArgumentException("Invalid type for creating rendition redundant group list")
        }
    }

    /**
     * Builds the variant groups once; a non-null variant list means they already exist. Variants
     * are keyed by format and stableId only, so variants that differ only in URL or pathway merge
     * into one group. With content steering, each variant's video, audio and subtitle group IDs
     * are tied to the pathway that variant resolved to.
     */
    @Throws(ManifestParseException::class)
    fun ensureGroupsBuilt() {
        val contentSteering = contentSteeringOrSuspended
        val playlist = playlistOrApi as MultivariantPlaylist

        if (variantGroupsOrState as ImmutableList? != null) {
            return
        }

        val groups = ArrayList<RedundantGroup>()
        val groupKeyToIndex = HashMap<GroupKey, Int>()
        val usedIds = HashMap<GroupKey, Int>()
        for (index in playlist.variants.indices) {
            val variant = playlist.variants[index]
            val groupKey = GroupKey(variant.format, variant.stableId, null)
            // The returned ID is the resolved one, so a variant without a pathway ties its
            // rendition groups to the generated "." ID.
            val pathwayId = upsertRedundantGroup(
                variant.url,
                variant.pathwayId,
                index,
                groups,
                groupKey,
                groupKeyToIndex,
                usedIds
            )
            if (contentSteering) {
                variant.videoGroupId?.let { groupId ->
                    extractPathwayGroups(videoPathwaysOrScope as HashMap<String, String>, groupId, pathwayId)
                }
                variant.audioGroupId?.let { groupId ->
                    extractPathwayGroups(audioPathwaysOrClientFactory as HashMap<String, String>, groupId, pathwayId)
                }
                variant.subtitleGroupId?.let { groupId ->
                    extractPathwayGroups(subtitlePathwaysOrPlanCallback as HashMap<String, String>, groupId, pathwayId)
                }
            }
        }
        val variantGroups = ImmutableList.copyOf(groups)
        variantGroupsOrState = variantGroups
        // All variant groups must list the same pathway IDs as group 0. For example, groups
        // offering {A, B} and {A} make the playlist malformed.
        if (contentSteering) {
            val pathwayIds = (variantGroups[0] as RedundantGroup).pathwayIds()
            for (index in 1 until (variantGroupsOrState as ImmutableList).size) {
                if (((variantGroupsOrState as ImmutableList)[index] as RedundantGroup).pathwayIds() != pathwayIds) {
                    throw ManifestParseException.malformed(
                        "The set of available pathway IDs is inconsistent among variant redundant groups"
                    )
                }
            }
        }
    }

    /**
     * Retires activeConnection if it is still current. It clears the session and replaces the
     * whole state with a fresh one in connectionPhase, keeping the old error unless blockingError
     * is given. A handle that is no longer current changes nothing. The session's task is
     * cancelled after the lock is released.
     */
    fun updateSessionStatus(
        activeConnection: SessionHandle,
        connectionPhase: StudioConnectionPhase,
        blockingError: StreamError?,
    ) {
        val wasCurrentSession = synchronized(audioGroupsOrLock!!) {
            val current = subtitleGroupsOrSession as SessionHandle? === activeConnection
            if (current) {
                subtitleGroupsOrSession = null
                (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                    // Only the phase and the error carry over; every other field gets an empty,
                    // null or false value for the next session.
                    StudioUiState(
                        connectionPhase,
                        null,
                        emptyList(),
                        emptyList(),
                        null,
                        null,
                        false,
                        false,
                        false,
                        blockingError ?: it.error,
                        null,
                        null,
                    )
                }
            }
            current
        }

        if (wasCurrentSession) {
            activeConnection.task?.cancel()
        }
    }

    /**
     * Applies new studio settings; null settings change nothing. The suspended flag is stored
     * under the lock, and the session is torn down if the studio is disabled, suspended, or its
     * status is not On.
     */
    fun monitorConnection(studioAwareness: ObsSettings?, watchedProperties: CloudSettings) {
        if (studioAwareness != null) {
            val suspended = synchronized(audioGroupsOrLock!!) {
                contentSteeringOrSuspended = studioAwareness.suspended
                contentSteeringOrSuspended
            }

            if (!watchedProperties.studioEnabled || suspended || studioAwareness.status != ObsStatus.On) {
                disconnect()

                // disconnect keeps the previous error, so it is cleared here when the status
                // itself is not On; a disable or suspend while the status is On leaves the error
                // in place.
                if (studioAwareness.status != ObsStatus.On) {
                    (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                        it.copy(error = null)
                    }
                }
            }
        }
    }

    /**
     * Handles a failed browser-source refresh and does nothing if session is no longer current.
     * Without autoRefresh the session is marked inactive, which stops notifyIfStateChanged from
     * emitting its info signal. The state transform is then applied only if the session is still
     * current.
     */
    fun handleRefreshFailure(session: SessionHandle) {
        val current = synchronized(audioGroupsOrLock!!) {
            subtitleGroupsOrSession as SessionHandle? === session
        }
        if (!current) {
            return
        }
        if (!(variantGroupsOrState as MutableStateFlow<StudioUiState>).value.autoRefresh) {
            session.active = false
        }
        updateSessionState(session, StateTransform(18))
    }

    /**
     * Adds one playlist URL to the redundant group for groupKey and returns the pathway ID it was
     * filed under. The first entry creates the group: a null pathway becomes "." and the key's
     * count of undefined pathways starts at 1, otherwise at 0. Each later null pathway gets one
     * more dot, so with count 1 the next is "..". A pathway that already holds a different URL
     * throws.
     */
    @Throws(ManifestParseException::class)
    fun upsertRedundantGroup(
        playlistUri: Uri,
        pathwayId: String?,
        variantIndex: Int,
        groups: ArrayList<RedundantGroup>,
        groupKey: GroupKey,
        counts: HashMap<GroupKey, Int>,
        usedPathwayIds: HashMap<GroupKey, Int>,
    ): String {
        val groupIndex = counts[groupKey]

        if (groupIndex == null) {
            val missingPathwayId = if (pathwayId == null) {
                usedPathwayIds[groupKey] = 1
                "."
            } else {
                usedPathwayIds[groupKey] = 0
                pathwayId
            }

            val uriToGroupId = RedundantGroup(groupKey, missingPathwayId, playlistUri, variantIndex)

            // counts maps the key to the group's position in groups, recorded before the add so it
            // equals the new element's index.
            counts[groupKey] = groups.size
            groups.add(uriToGroupId)

            return missingPathwayId
        }

        // A defined pathway is used as given and leaves the undefined count alone.
        val resolvedPathwayId = pathwayId ?: run {
            val used = usedPathwayIds[groupKey]!!
            // used is 1 or more once any undefined pathway has been filed for this key, so with
            // steering a second one is malformed. A key whose first entry had a pathway (used 0)
            // may still take one undefined pathway.
            if (contentSteeringOrSuspended && used >= 1) {
                throw ManifestParseException.malformed(
                    "At most one playlist URL within an HlsRedundantGroup can have an undefined pathway when Content Steering is enabled"
                )
            }
            val index = used + 1
            // Each further undefined pathway gets one more "." than the previous one.
            val missingPathwayId: String
            // Builds a string of index dots by doubling. For index 5 it copies 1 and then 2
            // characters to reach 4, then copies the last one.
            if (index > 1) {
                val size = index.toLong()
                val arraySize = size.toInt()
                if (arraySize.toLong() != size) {
                    throw ArrayIndexOutOfBoundsException("Required array size too large: $size")
                }
                val chars = CharArray(arraySize)
                ".".toCharArray(chars, 0, 0, 1)
                var copied = 1
                while (copied < arraySize - copied) {
                    System.arraycopy(chars, 0, chars, copied, copied)
                    copied = copied shl 1
                }
                System.arraycopy(chars, 0, chars, copied, arraySize - copied)
                missingPathwayId = String(chars)
            } else {
                Checks.checkArgument(index, "invalid count: %s", index >= 0)
                // With used 0, as after a first entry that had a pathway, index is 1 and the ID is
                // ".".
                missingPathwayId = if (index == 0) "" else "."
            }
            // The count is stored only after the steering check passes, so a rejected URL leaves
            // it unchanged.
            usedPathwayIds[groupKey] = index
            missingPathwayId
        }

        val group = groups[groupIndex]
        val existingUri = group.hlsPlaylistUrlByPathwayId[resolvedPathwayId]
        // The same pathway may appear twice only with the same URL; adding it again just
        // overwrites it with an equal value.
        if (existingUri != null && playlistUri != existingUri) {
            throw ManifestParseException.malformed(
                "Different playlist URLs are found for pathway ID $resolvedPathwayId within the HlsRedundantGroup"
            )
        }

        group.hlsPlaylistUrlByPathwayId[resolvedPathwayId] = playlistUri
        // An index of -1 adds the URL without recording a playlist position.
        if (variantIndex != -1) {
            group.pathwayIdToIndicesInPlaylist.add(variantIndex)
        }
        return resolvedPathwayId
    }

    /**
     * Rebuilds the browser sources across all scenes and commits them with the scene list, canvas
     * size and defaults. A missing canvas size or missing defaults are tolerated. A missing scene
     * list or item list calls handleRefreshFailure and returns from the whole method without
     * committing, since the return inside flatMap leaves refreshBrowserSources. The commit is
     * skipped if session stopped being current meanwhile.
     */
    suspend fun refreshBrowserSources(session: SessionHandle) {
        val studio = session.studio ?: return
        val state = variantGroupsOrState as MutableStateFlow<StudioUiState>
        // Taken before any query, so the fallbacks below use the sources committed before this
        // refresh.
        val previousSources = state.value.browserSources

        val studioInfo = callSuspending(StudioQuery(studio, null, 0)) as CanvasSize?
        val defaults = callSuspending(StudioQuery(studio, null, 1)) as BrowserSourceSettings?
        val sceneList = callSuspending(StudioQuery(studio, null, 2)) as SceneListResult?
        if (sceneList == null) {
            handleRefreshFailure(session)
            return
        }

        val browserSources = sceneList.scenes.flatMap { sceneName ->
            val items = callSuspending(StudioCall(studio, sceneName, null, 5)) as List<SceneItem>?
            if (items == null) {
                handleRefreshFailure(session)
                return
            }
            // Only items whose inputKind is browser_source become BrowserSources; all other items
            // are dropped.
            items.filter { it.inputKind == "browser_source" }.map { item ->
                var previous: BrowserSource? = null
                val settings = try {
                    studio.getInputSettings(item.name)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: ObsRequestException) {
                    // A request error from the studio counts as having no settings, so every field
                    // falls back to the defaults below.
                    BrowserSourceSettings(null, null, null, null)
                } catch (error: Exception) {
                    // Fall back to the settings last seen for this source.
                    val known = previousSources.firstOrNull { it.name == item.name }
                    // With no earlier copy of this source there is nothing to fall back to, so the
                    // whole refresh fails.
                    if (known == null) {
                        handleRefreshFailure(session)
                        return
                    }
                    previous = known
                    BrowserSourceSettings(known.url, known.width, known.height, known.css)
                }

                val url = settings.url ?: ""
                // Width and height fall back field by field. A null settings width with a defaults
                // width of 1920 gives 1920; if both are null, width stays null.
                val width = settings.width ?: defaults?.width
                val height = settings.height ?: defaults?.height
                // Defaults fill css only when the settings came from the studio. For a source
                // restored from previousSources, a missing css becomes "" instead.
                val css = settings.css ?: (if (previous == null) defaults?.css else null) ?: ""
                // A failed visibility query keeps the visibility last seen for this source name,
                // or null for a new source.
                val visible = callSuspending(StudioCall(studio, item, null, 4)) as Boolean?
                    ?: previousSources.firstOrNull { it.name == item.name }?.visible

                BrowserSource(
                    sceneName,
                    item.name,
                    item.id,
                    item.enabled,
                    item.index,
                    items.size,
                    item.transform,
                    url,
                    width,
                    height,
                    css,
                    visible,
                )
            }
        }

        // Commits only if session is still current, so a refresh that outlived its session cannot
        // overwrite the next session's state.
        synchronized(audioGroupsOrLock!!) {
            if (subtitleGroupsOrSession as SessionHandle? === session) {
                state.update {
                    // autoRefresh is cleared on every successful refresh, so a later failure marks
                    // the session inactive in handleRefreshFailure.
                    it.copy(
                        currentScene = sceneList.current,
                        scenes = sceneList.scenes,
                        browserSources = browserSources,
                        studioInfo = studioInfo,
                        defaultSourceSettings = defaults,
                        autoRefresh = false,
                        listReady = true,
                        overlaysLoaded = true,
                    )
                }
            }
        }
    }

    /**
     * Fetches only the current scene and the scene names. A null answer becomes a StreamError, but
     * only for the current session; this path does not call handleRefreshFailure.
     */
    suspend fun refreshScenes(session: SessionHandle) {
        val studio = session.studio ?: return
        val sceneList = callSuspending(StudioQuery(studio, null, 3)) as SceneListResult?
        val state = variantGroupsOrState as MutableStateFlow<StudioUiState>

        if (sceneList == null) {
            synchronized(audioGroupsOrLock!!) {
                if (subtitleGroupsOrSession as SessionHandle? === session) {
                    state.update {
                        it.copy(error = StreamError("The studio did not answer.", true, true))
                    }
                }
            }
            return
        }

        synchronized(audioGroupsOrLock!!) {
            if (subtitleGroupsOrSession as SessionHandle? === session) {
                state.update {
                    it.copy(currentScene = sceneList.current, scenes = sceneList.scenes)
                }
            }
        }
    }

    /**
     * Takes a screenshot of the Overlays source and stores it, or stores a described error. It
     * runs only with a current session that has a studio client, phase Connected, and a scene
     * named Overlays.
     */
    suspend fun refreshOverlaysPreview() {
        val session = synchronized(audioGroupsOrLock!!) {
            subtitleGroupsOrSession as SessionHandle?
        } ?: return
        val studio = session.studio ?: return
        val state = variantGroupsOrState as MutableStateFlow<StudioUiState>
        val current = state.value
        if (current.connectionPhase != StudioConnectionPhase.Connected || !current.scenes.contains("Overlays")) {
            return
        }

        try {
            val screenshot = studio.getSourceScreenshot("Overlays", OVERLAY_PREVIEW_HEIGHT)
            // The result is stored only if the session read at the start is still current after
            // the screenshot call.
            synchronized(audioGroupsOrLock!!) {
                if (subtitleGroupsOrSession as SessionHandle? === session) {
                    state.update {
                        it.copy(overlays = OverlaysPreview(screenshot), overlaysError = null)
                    }
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (exception: Exception) {
            synchronized(audioGroupsOrLock!!) {
                if (subtitleGroupsOrSession as SessionHandle? === session) {
                    state.update {
                        it.copy(overlaysError = describeError(exception))
                    }
                }
            }
        }
    }

    /**
     * Rechecks the plan once a minute for as long as the calling coroutine runs. An OK answer is
     * passed to the session call. Forbidden or NotFound ends the session with a plan error and
     * shows the upsell, and Unauthorized or Skipped just disconnects. A failed call or any other
     * rejection waits for the next minute.
     */
    suspend fun watchPlan(session: SessionHandle) {
        while (true) {
            delay(60_000L)
            when (val response = (playlistOrApi as StudioCredentialsApi).fetchCredentials()) {
                is CallOk -> {
                    callSuspending(StudioCall(session, response, null, 6))
                }

                is CallRejected -> {
                    if (response.code == RejectReason.Forbidden || response.code == RejectReason.NotFound) {
                        // Disconnects first and records the plan error afterwards, so the error
                        // sits on the fresh Off state.
                        disconnect()
                        (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                            it.copy(error = StreamError("Your plan doesn't include Cloud Studio.", true, false))
                        }
                        (subtitlePathwaysOrPlanCallback as PlanUpsell).show()
                        return
                    }
                }

                is CallUnauthorized, is CallSkipped -> {
                    disconnect()
                    return
                }

                is CallFailed -> Unit
            }
        }
    }

    /**
     * Signals the current session's workers: studio emits the state signal, and watch emits the
     * info signal only while the session is active. Without a session nothing happens.
     */
    fun notifyIfStateChanged(studio: Boolean, watch: Boolean) {
        val activeSession = synchronized(audioGroupsOrLock!!) { subtitleGroupsOrSession as SessionHandle? }
        if (activeSession == null) {
            return
        }
        if (studio) {
            activeSession.stateSignal.tryEmit(Unit)
        }
        if (watch && activeSession.active) {
            activeSession.infoSignal.tryEmit(Unit)
        }
    }

    /**
     * Runs a StudioRequest and returns its result, or StudioNotConnected or StudioBusy when
     * checkAndPrepareSession refuses. The work runs in the manager's scope, not the caller's, so
     * if the caller is cancelled before the result arrives, the finally block cancels the job
     * itself.
     */
    suspend fun requestStudio(task: StudioRequest): Any? {
        when (val state = checkAndPrepareSession()) {
            ConnectionState.Disconnected -> return StudioNotConnected
            ConnectionState.Connected -> return StudioBusy
            is ConnectionState.Ready -> {
                val session = state.session
                val result = CompletableDeferred<Any?>()
                val job = (videoPathwaysOrScope as CoroutineScope).launch(
                    block = StudioTaskJob(result, task, state, this, session, null)
                )
                // Stored on the session so that ending the session cancels the request too.
                session.task = job
                try {
                    return result.await()
                } finally {
                    if (!result.isCompleted) {
                        job.cancel()
                    }
                }
            }
        }
    }

    /**
     * Runs one connection attempt for session, from credentials to teardown, and after each
     * suspending step checks that session is still current before going on. A successful handshake
     * starts four worker jobs and then waits for the socket to finish. The final phase is Off if
     * disconnect set stopped, and Lost otherwise. Rejections, failures and missing credentials end
     * the session at once with a matching phase and error.
     */
    suspend fun runConnection(session: SessionHandle) {
        when (val response = (playlistOrApi as StudioCredentialsApi).fetchCredentials()) {
            is CallOk -> {
                val credentials = response.value as RemoteTicket
                val socket = StudioSocket(
                    (audioPathwaysOrClientFactory as StudioClientFactory).create(credentials, session.forceStart)
                )
                // The client is attached only if session is still current, so a handle retired
                // meanwhile by disconnect gets no socket.
                val registered = synchronized(audioGroupsOrLock!!) {
                    if (subtitleGroupsOrSession as SessionHandle? === session) {
                        session.client = socket
                        session.studio = ObsRequests(socket)
                        true
                    } else {
                        false
                    }
                }
                if (!registered) {
                    return
                }

                var stillCurrent = false
                var handshake: SocketStatus? = null
                try {
                    socket.connect()
                    stillCurrent = synchronized(audioGroupsOrLock!!) {
                        subtitleGroupsOrSession as SessionHandle? === session
                    }
                    if (stillCurrent) {
                        // Waits at most 20 seconds for the handshake; on timeout handshake stays
                        // null and the attempt is reported as failed below.
                        handshake = withTimeoutOrNull(20_000L, SocketCall(socket, null, 6))
                    }
                } catch (error: Throwable) {
                    StudioSocket.release(socket)
                    throw error
                }
                if (!stillCurrent) {
                    // The session was replaced or retired during connect, so the socket is closed
                    // without touching the state.
                    socket.close("client closed")
                    return
                }

                val jobs = try {
                    if (handshake is SocketReady) {
                        synchronized(audioGroupsOrLock!!) {
                            if (subtitleGroupsOrSession as SessionHandle? === session) {
                                // A forceStart session starts inactive and not controllable, so it
                                // emits no info signal until it is made active.
                                session.active = !session.forceStart
                                (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                                    it.copy(
                                        connectionPhase = StudioConnectionPhase.Connected,
                                        controllable = !session.forceStart,
                                        error = null,
                                    )
                                }
                            }
                        }
                        val scope = videoPathwaysOrScope as CoroutineScope
                        val started = listOf(
                            scope.launch(block = SessionLoop(0, null, this, session)),
                            scope.launch(block = StudioTask(socket, this, session, null, 11)),
                            scope.launch(block = SessionWatcher(0, null, this, session)),
                            scope.launch(block = SessionWatcher(1, null, this, session)),
                        )
                        // These first signals make the workers load state right away instead of
                        // waiting for an outside change.
                        session.stateSignal.tryEmit(Unit)
                        if (!session.forceStart) {
                            session.infoSignal.tryEmit(Unit)
                        }
                        started
                    } else {
                        updateSessionStatus(
                            session,
                            StudioConnectionPhase.Lost,
                            StreamError("Studio connection failed.", true, false)
                        )
                        null
                    }
                } catch (error: Throwable) {
                    StudioSocket.release(socket)
                    throw error
                }
                if (jobs == null) {
                    StudioSocket.release(socket)
                    return
                }

                try {
                    try {
                        // Wait until the socket reports that the connection is over.
                        socket.status.first(StatusMatcher(2, null, 3))
                    } finally {
                        // The workers are cancelled as soon as the wait ends or is cancelled,
                        // before the final phase is written.
                        jobs.forEach { it.cancel() }
                    }
                    // disconnect sets stopped, so a session closed that way ends Off with no new
                    // error, while a dropped one ends Lost with "Connection ended.".
                    updateSessionStatus(
                        session,
                        if (session.stopped) StudioConnectionPhase.Off else StudioConnectionPhase.Lost,
                        if (!session.stopped) StreamError("Connection ended.", true, false) else null
                    )
                } finally {
                    StudioSocket.release(socket)
                }
            }

            is CallRejected -> {
                // Forbidden and NotFound count as a plan denial, giving phase Off and the upsell;
                // other rejection codes are treated like a failed connection.
                val denied = response.code == RejectReason.Forbidden || response.code == RejectReason.NotFound
                updateSessionStatus(
                    session,
                    if (denied) StudioConnectionPhase.Off else StudioConnectionPhase.Lost,
                    StreamError(
                        if (denied) "Your plan doesn't include Cloud Studio." else "Studio connection failed.",
                        true,
                        false
                    )
                )
                if (denied) {
                    (subtitlePathwaysOrPlanCallback as PlanUpsell).show()
                }
            }

            is CallFailed -> {
                updateSessionStatus(
                    session,
                    StudioConnectionPhase.Lost,
                    StreamError("Studio connection failed.", true, false)
                )
            }

            is CallUnauthorized, is CallSkipped -> {
                // Without credentials the session simply ends Off, keeping any existing error.
                updateSessionStatus(session, StudioConnectionPhase.Off, null)
            }
        }
    }

    /**
     * Ends the current session on request. Without a session it only moves the phase to Off if
     * needed. With one, it sets stopped so runConnection reports Off instead of Lost, closes the
     * client, cancels the launch job, and then retires the handle, keeping any existing error.
     */
    fun disconnect() {
        val nextPhase = StudioConnectionPhase.Off

        val activeConnection = synchronized(audioGroupsOrLock!!) {
            val current = subtitleGroupsOrSession as SessionHandle?
            if (current == null) {
                (variantGroupsOrState as MutableStateFlow<StudioUiState>).update {
                    // Returns the same instance when the phase is already Off, so update leaves
                    // the flow as it is.
                    if (it.connectionPhase != nextPhase) it.copy(connectionPhase = nextPhase) else it
                }
            } else {
                current.stopped = true
            }
            current
        } ?: return

        // The close runs outside the lock; client is still null if runConnection has not attached
        // it yet.
        activeConnection.client?.close("operator closed")

        activeConnection.job?.cancel()

        updateSessionStatus(
            activeConnection = activeConnection,
            connectionPhase = nextPhase,
            blockingError = null,
        )
    }

    /**
     * Applies transform only while active is the current session, so late results from a retired
     * session are dropped. The transform runs inside the lock, and MutableStateFlow.update may
     * call it more than once if a concurrent write intervenes.
     */
    fun updateSessionState(
        active: SessionHandle,
        transform: (StudioUiState) -> StudioUiState
    ) {
        synchronized(audioGroupsOrLock!!) {
            if (subtitleGroupsOrSession as SessionHandle? === active) {
                (variantGroupsOrState as MutableStateFlow<StudioUiState>).update(transform)
            }
        }
    }

    companion object {
        /**
         * Height passed to getSourceScreenshot for the Overlays preview.
         */
        private const val OVERLAY_PREVIEW_HEIGHT = 640

        /**
         * Records that groupId belongs to pathwayId. Seeing the same group ID again with the same
         * pathway is fine, but with a different pathway the manifest is malformed. For example,
         * variants on pathways A and B that both name audio group aud throw on the second one.
         */
        @JvmStatic
        @Throws(ManifestParseException::class)
        fun extractPathwayGroups(map: HashMap<String, String>, groupId: String, pathwayId: String) {
            if (map.containsKey(groupId) && pathwayId != map[groupId]) {
                throw ManifestParseException.malformed(
                    "The group ID $groupId is associated with more than one pathway from variants"
                )
            }

            map[groupId] = pathwayId
        }
    }
}
