package unnamed

/** Stand-in for the Kotlin runtime's exhaustive-`when` failure. */
object WhenErrors {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranchMatched(): Nothing = noBranch()

    @JvmStatic
    fun fail(): Nothing = noBranch()
}
