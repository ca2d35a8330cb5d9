package unnamed

/** Stand-in for DataStore's Preferences.Key: a preference's name, equal by name. */
data class PreferenceKey(val name: String)

/** Stand-in for DataStore's Preferences: the stored values by key; a missing key reads null. */
class PreferenceMap(private val values: Map<PreferenceKey, Any?>) {
    operator fun get(key: PreferenceKey): Any? = values[key]
}

/** The two preference keys that CollectorAdapter reads: a stored set and a stored flag. */
object PreferenceKeys {
    @JvmField
    val setKey = PreferenceKey("stored_set")

    @JvmField
    val flagKey = PreferenceKey("stored_flag")
}
