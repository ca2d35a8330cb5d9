package unnamed

/** Stand-in for Kotlin's Continuation as the files pass it: a continuation taking any value. */
interface ContinuationParam : kotlin.coroutines.Continuation<Any?>
