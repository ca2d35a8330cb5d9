package unnamed

/** Stand-in for the Kotlin runtime's argument and index failures (require, checkElementIndex). */
object Failures {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}

/** Stand-in for the Kotlin runtime's check() failure. */
object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
