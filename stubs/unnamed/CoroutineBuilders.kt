package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Stand-in for kotlinx.coroutines' launch with defaults, as the app's files call it. */
object CoroutineBuilders {
    /** Starts [block] in [scope]; bit 0 of [mask] set means [context] takes its default (none). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Unit,
        mask: Int,
    ): Job = scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!) { block(this) }
}
