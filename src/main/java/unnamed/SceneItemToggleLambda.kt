package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: starts [PlayJob] when the press begins, waits for it to end,
 * then starts [SceneItemUpdateAction] with the result of that wait.
 */
internal fun sceneItemToggleLambda(
    scope: CoroutineScope,
    state: PressState,
    target: PressTarget,
): suspend PressScope.(DurationValue) -> Unit = { position ->
    scope.launch(block = PlayJob(state, position, target))
    val released = awaitItem()
    scope.launch(block = SceneItemUpdateAction(state, released, target))
}
