package unnamed

/**
 * Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer: takes one SEI buffer with its
 * sample's presentation time.
 */
fun interface SeiConsumer {
    fun consume(presentationTimeUs: Long, seiBuffer: ParsableBytes)
}

/**
 * Stand-in for Media3's ReorderingSeiMessageQueue.SampleSeiMessages: the SEI buffers of one sample
 * time (unset at first); entries order by that time.
 */
class SampleSeiMessages : Comparable<SampleSeiMessages> {
    @JvmField
    val nalBuffers = ArrayList<ParsableBytes>()

    @JvmField
    var presentationTimeUs = -9223372036854775807L

    override fun compareTo(other: SampleSeiMessages): Int = presentationTimeUs.compareTo(other.presentationTimeUs)
}
