package unnamed

/** The app's own identity where it checks for updates and opens its download page: its [version]. */
class AppInfo(@JvmField val version: String = VERSION) {
    /**
     * Whether [other] is a later version than this app's: the dot-separated numbers are compared in
     * turn, a missing or non-numeric part reading 0 ("1.2" is newer than "1.1.9", "1.0" equals "1.0.0").
     */
    fun isOlderThan(other: String): Boolean {
        val mine = version.split('.')
        val theirs = other.split('.')
        for (i in 0 until maxOf(mine.size, theirs.size)) {
            val a = mine.getOrNull(i)?.toIntOrNull() ?: 0
            val b = theirs.getOrNull(i)?.toIntOrNull() ?: 0
            if (a != b) return a < b
        }
        return false
    }

    companion object {
        /** The version this build of the app carries. */
        const val VERSION = "1.0.0"
    }
}
