package unnamed

// The names StreamUtils.kt uses for classes that exist under other names: the UI stand-in
// (Composer and its widgets), the kernel's function types and library classes. Each points at the
// one class; no behaviour here.


/** androidx.core's bundleOf takes key-value pairs. */
typealias KeyValue = java.util.AbstractMap.SimpleImmutableEntry<Any?, Any?>
