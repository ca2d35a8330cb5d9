package unnamed

/** Stand-in for the Kotlin runtime's failure helper that compiled state machines call. */
object ExceptionViolation {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
