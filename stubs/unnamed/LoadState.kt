package unnamed

/** Stand-in for DataStore's internal State: what its data flow holds while and after reading. */
sealed class LoadState

/** Stand-in for DataStore's State.Data: the data read. */
class DataState(@JvmField val value: Any?) : LoadState()

/** Stand-in for DataStore's State.ReadException: the read failed with [error]. */
class FailedState(@JvmField val error: Throwable) : LoadState()

/** Stand-in for DataStore's read-in-progress state. */
object ReadPendingState : LoadState()

/** Stand-in for DataStore's State.Final: the store is closed. */
object FinalState : LoadState()

/** Stand-in for DataStore's State.UnInitialized: nothing read yet. */
object UninitializedState : LoadState()
