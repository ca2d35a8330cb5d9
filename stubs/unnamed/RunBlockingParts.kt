package unnamed

import android.os.Handler
import android.view.Choreographer
import java.util.ArrayDeque
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/*
 * Stand-ins for the kotlinx.coroutines runBlocking internals that CompositionLocalDefaults kind 10
 * carries inlined (context folding, the thread's event loop, the blocking coroutine). The contexts
 * are thin wrappers over real coroutine contexts; dispatching is left to kotlinx.coroutines.
 */

/** Stands in for a coroutine context (CoroutineContext) as the inlined code handles it. */
open class JobContext(@JvmField val context: CoroutineContext) {
    /** The context's element under key, or null. */
    fun element(key: InterceptorKey): Any? = context[key.key]

    operator fun plus(other: JobContext): JobContext = JobContext(context + other.context)
}

/** Stands in for a context element that may be looked up by key (CoroutineContext.get). */
class ContextElement(context: CoroutineContext) : JobContext(context) {
    operator fun get(key: InterceptorKey): ContextElement? = context[key.key]?.let { ContextElement(it) }
}

/** Stands in for EmptyCoroutineContext. */
class EmptyContext private constructor() : JobContext(EmptyCoroutineContext) {
    companion object {
        @JvmField
        val INSTANCE = EmptyContext()
    }
}

/** Stands in for ContinuationInterceptor.Key: the key of a context's dispatcher. */
class InterceptorKey private constructor(@JvmField val key: CoroutineContext.Key<*>) {
    companion object {
        @JvmField
        val KEY = InterceptorKey(ContinuationInterceptor)
    }
}

/** Stands in for Dispatchers.Default. */
class DefaultDispatcher internal constructor() : JobContext(Dispatchers.Default)

/** Stands in for the Dispatchers holder of the default dispatcher. */
object DispatcherDefaults {
    @JvmField
    val DEFAULT = DefaultDispatcher()
}

/** Stands in for Dispatchers.Main (the Android main-thread dispatcher of kotlinx-coroutines-android). */
object MainDispatchers {
    @JvmField
    val MAIN = ContextElement(Dispatchers.Main)
}

/** Stands in for CoroutineContext.plus on context pieces (wrapped contexts, dispatchers, elements). */
object ContextOps {
    private fun unwrap(part: Any): CoroutineContext = if (part is JobContext) part.context else part as CoroutineContext

    @JvmStatic
    fun plus(first: Any, second: Any): ContextElement = ContextElement(unwrap(first) + unwrap(second))
}

/**
 * Stands in for kotlinx.coroutines' foldCopies: the context a new coroutine gets, base plus added
 * (no copyable thread-context elements exist here, so isNewCoroutine changes nothing).
 */
object ContextFolding {
    @JvmStatic
    fun fold(base: JobContext, added: JobContext, isNewCoroutine: Boolean): JobContext = base + added
}

/**
 * Stands in for kotlinx.coroutines' EventLoop: a dispatcher whose tasks run on the thread that
 * blocks on it, one per processNextEvent call.
 */
class EventLoop(private val thread: Thread) : CoroutineDispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var useCount = 0L

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(queue) { queue.addLast(block) }
        LockSupport.unpark(thread)
    }

    /** Runs one queued task; returns 0 when more are waiting, else how long to park (for ever). */
    fun processNextEvent(): Long {
        val task = synchronized(queue) { queue.pollFirst() } ?: return Long.MAX_VALUE
        task.run()
        return if (synchronized(queue) { queue.isEmpty() }) Long.MAX_VALUE else 0L
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L else COUNT_STEP.toLong()
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 1L else COUNT_STEP.toLong()
    }

    companion object {
        /** Use-count step of a blocking (not unconfined) user. */
        const val COUNT_STEP = 1 shl 16
    }
}

/** Stands in for kotlinx.coroutines' ThreadLocalEventLoop: each thread's own event loop. */
object EventLoops {
    @JvmField
    val current = ThreadLocal<EventLoop?>()

    /** The current thread's event loop, made on first use. */
    @JvmStatic
    fun obtain(): EventLoop = current.get() ?: EventLoop(Thread.currentThread()).also { current.set(it) }
}

/** Stands in for kotlinx.coroutines' CoroutineStart. */
enum class StartMode { DEFAULT }

/** Stands in for kotlinx.coroutines' CompletedExceptionally: the state of a coroutine that failed. */
class CompletedFailure(@JvmField val cause: Throwable)

/**
 * Stands in for kotlinx.coroutines' BlockingCoroutine: runs one suspend block in context and wakes
 * the blocked thread when it completes; state() is then its value or a CompletedFailure.
 */
class BlockingCoroutine(private val jobContext: JobContext, private val thread: Thread, @JvmField val eventLoop: EventLoop?) :
    ContinuationParam {
    @Volatile
    private var completion: Any? = null
    @Volatile
    var isCompleted = false
        private set
    @Volatile
    private var cancelCause: Throwable? = null

    override val context: CoroutineContext
        get() = jobContext.context

    /** Starts block with receiver, dispatched by the context's interceptor (DEFAULT start). */
    fun start(mode: StartMode, receiver: Any?, block: SuspendLambda) {
        val body = block.create(this, receiver)
        val interceptor = context[ContinuationInterceptor]
        (interceptor?.interceptContinuation(body) ?: body).resumeWith(Result.success(Unit))
    }

    /** Cancels with cause: when the block ends, the coroutine fails with it. */
    fun cancelWith(cause: Throwable) {
        if (!isCompleted) cancelCause = cause
    }

    override fun resumeWith(result: Result<Any?>) {
        val failure = cancelCause ?: result.exceptionOrNull()
        completion = if (failure != null) CompletedFailure(failure) else result.getOrNull()
        isCompleted = true
        LockSupport.unpark(thread)
    }

    fun state(): Any? = completion
}

/**
 * Stands in for the suspend lambda that CompositionLocalDefaults kind 10 runs on the main
 * dispatcher; kind 0 gives the main thread's Choreographer.
 */
class SuspendBlock(arity: Int, completion: ContinuationParam?, private val kind: Byte) : SuspendLambda(arity, completion) {
    override fun create(d: ContinuationParam, o: Any?): ContinuationParam = SuspendBlock(arity, d, kind)

    override fun invokeSuspend(o: Any?): Any? {
        CoroutineResults.throwOnFailure(o)
        return when (kind.toInt()) {
            0 -> Choreographer.getInstance()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Stands in for Compose UI's AndroidUiDispatcher: runs tasks on the main thread through handler. */
class UiDispatcher(private val choreographer: Choreographer, private val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val frameClock = FrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        /** The main-thread UI dispatcher context, made on first use (CompositionLocalDefaults kind 10). */
        @JvmField
        val MAIN: Lazy<Any?> = lazy { CompositionLocalDefaults(10.toByte()).invoke() }
    }
}

/** Stands in for Compose UI's AndroidUiFrameClock: the frame clock element for a Choreographer. */
class FrameClock(@JvmField val choreographer: Choreographer) : kotlin.coroutines.AbstractCoroutineContextElement(FrameClock) {
    companion object Key : CoroutineContext.Key<FrameClock>
}
