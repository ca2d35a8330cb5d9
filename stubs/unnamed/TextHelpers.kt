package unnamed

// Stand-ins for Kotlin stdlib text and collection functions as StreamUtils calls them.

object TextOps {
    @JvmStatic
    fun trimText(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun takeText(text: String, count: Int): String = text.take(count)
}

object NumberText {
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}

object TextChecks {
    /** Not null and not blank. */
    @JvmStatic
    fun isUsable(text: CharSequence?): Boolean = !text.isNullOrBlank()
}

object Lists {
    /** joinToString with the stdlib's defaults for null arguments (mask bits are those defaults). */
    @JvmStatic
    fun join(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}

/** java.lang.String.concat as Kotlin code calls it on a String. */
fun String.concat(other: String): String = this + other
