package unnamed

/** androidx.core's bundleOf takes key-value pairs. */
typealias KeyValue = java.util.AbstractMap.SimpleImmutableEntry<Any?, Any?>
