package unnamed

/** Stand-in for the Kotlin runtime's exhaustive-`when` failure. */
object WhenErrors {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
}
