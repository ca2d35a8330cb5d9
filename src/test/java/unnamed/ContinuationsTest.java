/*
 * StateMachines.continueWith and runStateMachine call ask once with the question or key, then
 * suspend on a SuspendState until answer is called and resume the Completion with the result. An
 * answer given beforehand comes back without suspending. LoadItemTask runs an ItemLoader through
 * ItemListModel and ItemSource and completes with Unit.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ContinuationsTest {
    private final List<Object> asked = new ArrayList<>();
    private final Function1 ask = o -> {
        asked.add(o);
        return Unit.INSTANCE;
    };

    @Test
    public void resumeContinuationResumesContinueWithWithTheAnswer() throws Exception {
        SuspendState state = new SuspendState();
        Completion done = new Completion();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), StateMachines.continueWith(state, "question", ask, "none", done));
        assertEquals(List.of("question"), asked);
        assertFalse(done.resumed());
        state.answer("answer");
        assertEquals("answer", done.await());
    }

    @Test
    public void continueWithGivesTheFallbackForANullAnswerAndAnAnswerGivenAtOnce() throws Exception {
        SuspendState empty = new SuspendState();
        Completion done = new Completion();
        StateMachines.continueWith(empty, "q", ask, "none", done);
        // A null answer resumes with the fallback instead.
        empty.answer(null);
        assertEquals("none", done.await());

        SuspendState answered = new SuspendState();
        answered.answer("ready");
        // The answer is already there, so the call returns it directly rather than the suspension
        // marker.
        assertEquals("ready", StateMachines.continueWith(answered, "q", ask, "none", new Completion()));
    }

    @Test
    public void suspendStateMachineResumesRunStateMachineAndMapsTheAnswer() throws Exception {
        SuspendState state = new SuspendState();
        Completion done = new Completion();
        Function1 twice = o -> (Integer) o * 2;
        // With no cached value, runStateMachine asks with the key and suspends.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), StateMachines.runStateMachine(state, "key", twice, null, ask, done));
        // The answer 21 passes through twice before resuming, giving 42.
        state.answer(21);
        assertEquals(42, done.await());
        assertEquals(List.of("key"), asked);
        // A cached value is returned without asking.
        assertEquals("cached", StateMachines.runStateMachine(state, "key", twice, "cached", ask, new Completion()));
        assertEquals(1, asked.size());
    }

    @Test
    public void loadItemTaskLoadsTheItemOnTheDefaultDispatcherAndResumesWithUnit() throws Exception {
        List<String> loads = new ArrayList<>();
        ItemLoader loader = new ItemLoader(index -> {
            loads.add(index + " on " + Thread.currentThread().getName());
            return "item " + index;
        });
        LoadItemTask task = new LoadItemTask(new ItemListModel(new ItemSource(loader)), 3, new Completion());
        Completion done = new Completion();
        // invoke returns either the result or the suspension marker; in the latter case the
        // outcome comes from done.
        Object first = task.invoke(kotlinx.coroutines.GlobalScope.INSTANCE, done);
        Object outcome = first == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? done.await() : first;
        assertSame(Unit.INSTANCE, outcome);
        assertEquals(1, loads.size());
        // The loader ran once, on a thread named after kotlinx's default dispatcher, not on the
        // test thread.
        assertTrue(loads.get(0), loads.get(0).startsWith("3 on DefaultDispatcher"));
    }
}
