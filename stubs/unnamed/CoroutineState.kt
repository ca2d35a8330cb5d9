package unnamed

/** Stand-in for the Kotlin runtime's coroutine intrinsics: the marker a suspending call returns. */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
