package unnamed

/**
 * Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer (obf bc2): takes one SEI buffer with
 * its sample's presentation time (c = consume).
 */
fun interface bc2 {
    fun c(presentationTimeUs: Long, seiBuffer: ParsableBytes)
}

/**
 * Stand-in for Media3's ReorderingSeiMessageQueue.SampleSeiMessages (obf ac2): the SEI buffers (i)
 * of one sample time (j, unset at first); entries order by that time.
 */
class ac2 : Comparable<ac2> {
    @JvmField
    val i = ArrayList<ParsableBytes>()

    @JvmField
    var j = -9223372036854775807L

    override fun compareTo(other: ac2): Int = j.compareTo(other.j)
}
