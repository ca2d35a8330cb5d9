/*
 * Serves as the completion for suspend calls in tests: a one-count latch opens on the first
 * resumeWith, await blocks for it, and resumed checks it without blocking.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Test completion: records what a suspend call finally resumes it with. */
final class Completion implements ContinuationParam {
    private final CountDownLatch done = new CountDownLatch(1);
    volatile Object result;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        done.countDown();
    }

    Object await() throws InterruptedException {
        // Waiting at most five seconds turns a call that never resumes into a test failure instead
        // of a hang.
        if (!done.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("not resumed");
        }
        return result;
    }

    boolean resumed() {
        return done.getCount() == 0;
    }
}
