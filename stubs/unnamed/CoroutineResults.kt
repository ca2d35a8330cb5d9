package unnamed

/** Stand-in for the Kotlin runtime's Result helpers that compiled state machines call. */
object CoroutineResults {
    /** Rethrows the failure that a resumed value carries. */
    @JvmStatic
    fun throwOnFailure(o: Any?) {
        if (o is ParseFailure) throw o.exception
    }
}
