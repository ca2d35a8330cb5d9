package unnamed

/**
 * Stand-in for the Kotlin runtime's sequence over an iterator (Iterator.asSequence()). [kind] is
 * the selector that the compiled code passes to its merged lambda class; this stand-in has one kind.
 */
class IteratorSequence(private val iterator: Iterator<Any?>, kind: Byte) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}

/** Stand-in for the Kotlin runtime's constrained-once sequence; kotlin's constrainOnce does the work. */
class OnceSequence(sequence: Sequence<Any?>) : Sequence<Any?> by sequence.constrainOnce()

/** Stand-in for the Kotlin runtime's sequence helpers that the compiled files call. */
object SequenceUtils {
    @JvmStatic
    fun toList(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}
