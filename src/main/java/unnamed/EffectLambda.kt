package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The Overlays card's effect, restarted when the preview is switched on or off: while [active]
 * (preview on, studio connected, an "Overlays" scene) it takes a new preview screenshot every
 * [PREVIEW_INTERVAL_MS]; [owner] is kept as one of the effect's keys.
 */
class EffectLambda(
    private val active: Boolean,
    private val owner: Any?,
    private val sync: CloudStreamingSync,
    completion: ContinuationParam?,
    private val tag: Byte,
) : SceneContentFunction {
    override fun invoke(pane: Any?, composer: Any?): Any? {
        val body: suspend () -> Unit = {
            while (active) {
                sync.streamManager.refreshOverlaysPreview()
                delay(PREVIEW_INTERVAL_MS)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(composer as kotlin.coroutines.Continuation<Unit>)
    }

    companion object {
        const val PREVIEW_INTERVAL_MS = 2000L
    }
}
