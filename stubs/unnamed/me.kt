package unnamed

/** Stand-in for Kotlin's ArraysKt under its short name (obf me): indexOf and copyInto. */
object me {
    @JvmStatic
    fun <T> c0(array: Array<T>, element: T): Int = array.indexOf(element)

    /** Copies [start, end) of source to destination at destinationOffset. */
    @JvmStatic
    fun <T> Q(destinationOffset: Int, start: Int, end: Int, source: Array<T>, destination: Array<T>): Array<T> =
        source.copyInto(destination, destinationOffset, start, end)

    @JvmStatic
    fun R(source: ByteArray, destination: ByteArray, destinationOffset: Int, start: Int, end: Int): ByteArray =
        source.copyInto(destination, destinationOffset, start, end)
}
