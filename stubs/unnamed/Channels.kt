package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

// Stand-ins for kotlinx.coroutines' channel implementations behind the Channel() factory; the
// served kotlinx channels do the work.

/** A buffered channel of the given capacity (0 rendezvous, Int.MAX_VALUE unlimited). */
open class BufferChannel(capacity: Int, overflow: BufferOverflow = BufferOverflow.SUSPEND) :
    Channel<Any?> by Channel(capacity, overflow)

/** A buffered channel that drops the oldest or latest element instead of suspending. */
class OverflowChannel(capacity: Int, mode: BufferOverflow) : BufferChannel(capacity, mode)

object ChannelDefaults {
    /** The BUFFERED capacity: kotlinx's system property, 64 when unset. */
    @JvmField
    val capacity: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
