package unnamed

// The values behind StreamUtils' unused constants (DEFAULT_SEQ, DEFAULT_PROFILE, EMPTY_HOLDER,
// EMPTY_CODEC, NETWORK_ERROR_*, RETRY_POLICY, DEFAULT_TIMER, ELLIPTIC_KEY_*). StreamUtils
// only constructs them; each keeps what it is given. The trailing byte is the compiled variant.

class SeqDefaults(@JvmField val variant: Byte)

class ProfileDefaults(@JvmField val variant: Byte)

class HolderDefault

class CodecLambdas(@JvmField val variant: Byte)

class CodecEntry(@JvmField val factory: CodecLambdas, @JvmField val variant: Byte)

/** A WebSocket close code (1000 normal, 1002 protocol error, 1007 bad data, 1008 policy violation). */
class CloseCode(@JvmField val code: Int)

class RetryLambdas(@JvmField val variant: Byte)

class RetryPolicy(@JvmField val setter: NodeSetter, @JvmField val lambdas: RetryLambdas)

class TimerDefaults(@JvmField val variant: Byte)

/** The composable bodies of ELLIPTIC_KEY_A/B: 0 provideOverride's fallback content, which shows nothing; 1 unused. */
class BlockLambdas(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
