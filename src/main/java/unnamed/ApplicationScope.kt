package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide coroutine scope: lives as long as the process, one failed job does not end the others. */
class ApplicationScope(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate,
) : CoroutineScope
