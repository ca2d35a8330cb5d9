package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Stand-in for the UI toolkit's PressInteraction: a press at a position, and its release or cancel. */
sealed class PressInteraction {
    class Press(val position: Offset) : PressInteraction()
    class Release(val press: Press) : PressInteraction()
    class Cancel(val press: Press) : PressInteraction()
}

/** Stand-in for the UI toolkit's MutableInteractionSource: the interactions emitted to it, in order. */
class MutableInteractionSource {
    val interactions = MutableSharedFlow<PressInteraction>(replay = 16)

    suspend fun emit(interaction: PressInteraction) = interactions.emit(interaction)
}

/** The press in progress of a clickable element, or null. */
class PressState {
    var press: PressInteraction.Press? = null
}

/** Stand-in for the UI toolkit's PressGestureScope: a press in progress, ended by a release or a cancel. */
class PressScope {
    private val end = CompletableDeferred<Boolean>()

    fun release() = end.complete(true)

    fun cancel() = end.complete(false)

    /** Waits for the press to end: true when released, false when cancelled. */
    suspend fun tryAwaitRelease(): Boolean = end.await()
}

/** Starts a press at position: keeps it as the press in progress and emits it. */
class PressStartAction(
    private val state: PressState,
    private val position: Offset,
    private val target: MutableInteractionSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = PressInteraction.Press(position)
        state.press = press
        target.emit(press)
    }
}

/** Ends the press in progress: emits its release, or its cancel when not released, and clears it. */
class PressEndAction(
    private val state: PressState,
    private val released: Boolean,
    private val target: MutableInteractionSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = state.press ?: return
        target.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        state.press = null
    }
}
