package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// The coroutine blocks StudioSessionManager launches and awaits. Each takes the
// constructor shape its caller uses (a null completion and a kind where there is one).

/** A query run on the connected studio through StudioSessionManager.requestStudio; its result is handed back. */
fun interface StudioRequest {
    suspend fun run(studio: ObsRequests): Any?
}

/** Runs [command] on the studio of [state]; a failure shows as "[message] failed: …", inline when [inline]. The busy mark is cleared at the end. */
class StudioCommandJob(
    private val command: StudioCommand,
    private val state: ConnectionState.Ready,
    private val manager: StudioSessionManager,
    private val session: SessionHandle,
    private val message: String,
    private val inline: Boolean,
    completion: ContinuationParam?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            command.run(state.studio)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            manager.updateSessionState(session) {
                it.copy(error = StreamError(message + " failed: " + describeError(e), true, inline))
            }
        } finally {
            manager.updateSessionState(session) { it.copy(busy = false) }
        }
    }
}

/** Runs [task] on the studio of [state] and completes [result] with its answer (or its failure); then clears the busy mark. */
class StudioTaskJob(
    private val result: CompletableDeferred<Any?>,
    private val task: StudioRequest,
    private val state: ConnectionState.Ready,
    private val manager: StudioSessionManager,
    private val session: SessionHandle,
    completion: ContinuationParam?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.complete(task.run(state.studio))
        } catch (e: Throwable) {
            result.completeExceptionally(e)
            if (e is CancellationException) throw e
        } finally {
            manager.updateSessionState(session) { it.copy(busy = false) }
        }
    }
}

/** Kind 1: runs the connection of [session]. Kind 0: reads the scene list again on each state signal. */
class SessionLoop(
    private val kind: Int,
    completion: ContinuationParam?,
    private val manager: StudioSessionManager,
    private val session: SessionHandle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            manager.runConnection(session)
        } else {
            session.stateSignal.collect { manager.refreshScenes(session) }
        }
    }
}

/** Kind 0: reads the overlays and their preview again on each info signal while the session is active. Kind 1: the plan watch. */
class SessionWatcher(
    private val kind: Int,
    completion: ContinuationParam?,
    private val manager: StudioSessionManager,
    private val session: SessionHandle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            manager.watchPlan(session)
        } else {
            session.infoSignal.collect {
                if (session.active) {
                    manager.refreshBrowserSources(session)
                    manager.refreshOverlaysPreview()
                }
            }
        }
    }
}

/**
 * Kind 11: follows the studio's events on [socket]: scene changes ask for the scene list again,
 * source and item changes ask for the overlays again.
 */
class StudioTask(
    private val socket: StudioSocket,
    private val manager: StudioSessionManager,
    private val session: SessionHandle,
    completion: ContinuationParam?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        socket.events.collect { event ->
            val type = event.optString("eventType")
            when {
                type.startsWith("Scene") && !type.startsWith("SceneItem") ||
                    type == "CurrentProgramSceneChanged" -> manager.notifyIfStateChanged(true, false)
                type.startsWith("SceneItem") || type.startsWith("Input") -> manager.notifyIfStateChanged(false, true)
            }
        }
    }
}

/** Reads from the studio: kind 0 its canvas, 1 the default browser-source settings, 2 and 3 the scene list. */
class StudioQuery(
    private val studio: ObsRequests,
    completion: ContinuationParam?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> studio.getVideoSettings()
        1 -> studio.getInputDefaultSettings()
        else -> studio.getSceneList()
    }
}

/**
 * One studio call with an argument: kind 4 whether the item's audio is muted, kind 5 the items
 * of a scene, kind 6 the renewal of the session's ticket from a fetched one.
 */
class StudioCall(
    private val target: Any,
    private val argument: Any?,
    completion: ContinuationParam?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        4 -> (target as ObsRequests).getInputMute((argument as SceneItem).name)
        5 -> (target as ObsRequests).getSceneItemList(argument as String)
        else -> {
            val studio = (target as SessionHandle).studio ?: throw IllegalStateException("The studio isn't connected.")
            studio.renewDualIrlTicket(((argument as CallOk).value as RemoteTicket).ticket)
        }
    }
}

/** Waits until the handshake on [socket] ends: ready, or closed. */
class SocketCall(
    private val socket: StudioSocket,
    completion: ContinuationParam?,
    private val kind: Int,
) : suspend (CoroutineScope) -> SocketStatus {
    override suspend fun invoke(scope: CoroutineScope): SocketStatus =
        socket.status.first { it === SocketReady || it is SocketClosed }
}

/** Matches a closed socket. */
class StatusMatcher(
    private val arity: Int,
    completion: ContinuationParam?,
    private val kind: Int,
) : suspend (SocketStatus) -> Boolean {
    override suspend fun invoke(status: SocketStatus): Boolean = status is SocketClosed
}

/** Kind 18: the overlays could not be read, so a reload is offered. */
class StateTransform(private val kind: Int) : (StudioUiState) -> StudioUiState {
    override fun invoke(state: StudioUiState): StudioUiState = state.copy(autoRefresh = true)
}

/** Kind 12: switches the studio's program scene to [argument] and reads the scene list again. */
class SessionJob(
    private val argument: Any?,
    private val manager: StudioSessionManager,
    completion: ContinuationParam?,
    private val kind: Byte,
) : StudioCommand {
    override suspend fun run(studio: ObsRequests) {
        studio.setCurrentProgramScene(argument as String)
        manager.notifyIfStateChanged(true, false)
    }
}
