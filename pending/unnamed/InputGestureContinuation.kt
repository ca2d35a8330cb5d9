package unnamed

// One continuation class for four gesture actions on the host; label picks which one runs.
class InputGestureContinuation(
    val host: eh2,
    var delay: Long,
    completion: d00,
    val label: Byte
) : us2(2, completion), pr0 {

    /**
     * Starts at label 0 with zero delay; the real delay arrives through invoke.
     */
    constructor(host: eh2, completion: d00) : this(host, 0L, completion, 0)

    /**
     * Distinguishes the first resume, which runs the action, from the later resume that delivers
     * its result.
     */
    var resumed = false

    /**
     * Invoke always works on a fresh copy from p, so this instance's delay and resumed flag are
     * never reused.
     */
    override fun i(value: Any?, completion: Any?): Any? =
        when (label.toInt()) {
            0 -> {
                // Label 0 takes its delay from the invoke argument instead of a constructor value.
                val start = (value as eu1).a
                val continuation = InputGestureContinuation(host, completion as d00)
                continuation.delay = start
                continuation.r(a33.a)
            }

            1 ->
                (p(completion as d00, value as s20) as InputGestureContinuation).r(a33.a)

            2 ->
                (p(completion as d00, value as s20) as InputGestureContinuation).r(a33.a)

            else ->
                (p(completion as d00, value as s20) as InputGestureContinuation).r(a33.a)
        }

    /**
     * Copies keep this instance's delay and label, so labels 1 to 3 repeat the same action on each
     * invoke.
     */
    override fun p(completion: d00, value: Any?): d00 =
        when (label.toInt()) {
            0 ->
                InputGestureContinuation(host, completion)
                    .also { it.delay = (value as eu1).a }

            1 ->
                InputGestureContinuation(host, delay, completion, 1)

            2 ->
                InputGestureContinuation(host, delay, completion, 2)

            else ->
                InputGestureContinuation(host, delay, completion, 3)
        }

    /**
     * The first pass runs the action and returns suspended or a finished result; the next pass
     * returns the outcome.
     */
    override fun r(result: Any?): Any? =
        when (label.toInt()) {
            0 ->
                if (resumed) {
                    if (resumed) {
                        wm0.N(result)
                        result
                    } else {
                        ze0.g("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    wm0.N(result)
                    resumed = true
                    // Label 0 hands back whatever ah2.b returns, and on completion returns the
                    // resumed result unchanged.
                    ah2.b(host.Z, delay, this)
                }

            1 ->
                if (resumed) {
                    if (resumed) {
                        wm0.N(result)
                        a33.a
                    } else {
                        ze0.g("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    wm0.N(result)
                    val target = host.Z
                    val block = dh2(delay, null)
                    // Set before the call so a resume from inside g takes the finished branch.
                    resumed = true
                    if (target.g(cn1.UserInput, block, this) == t20.COROUTINE_SUSPENDED)
                        t20.COROUTINE_SUSPENDED
                    else
                        a33.a
                }

            2 ->
                if (resumed) {
                    if (resumed) {
                        wm0.N(result)
                        a33.a
                    } else {
                        ze0.g("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    wm0.N(result)
                    val target = host.Z
                    resumed = true
                    // Labels 2 and 3 make the same call and differ only in this flag.
                    if (target.c(delay, true, this) == t20.COROUTINE_SUSPENDED)
                        t20.COROUTINE_SUSPENDED
                    else
                        a33.a
                }

            else ->
                if (resumed) {
                    if (resumed) {
                        wm0.N(result)
                        a33.a
                    } else {
                        ze0.g("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    wm0.N(result)
                    val target = host.Z
                    resumed = true
                    if (target.c(delay, false, this) == t20.COROUTINE_SUSPENDED) t20.COROUTINE_SUSPENDED
                    else a33.a
                }
        }
}
