package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: starts [PressStartAction] when the press begins, waits for it to end,
 * then starts [PressEndAction] with the result of that wait.
 */
internal fun sceneItemToggleLambda(
    scope: CoroutineScope,
    state: PressState,
    target: MutableInteractionSource,
): suspend PressScope.(Offset) -> Unit = { position ->
    scope.launch(block = PressStartAction(state, position, target))
    val released = tryAwaitRelease()
    scope.launch(block = PressEndAction(state, released, target))
}
