/*
 * Drives CollectorAdapter, whose byte mode picks how an emitted value is turned into what reaches
 * the downstream ValueCollector. received records every forwarded value in order, and emit builds
 * a fresh adapter and Completion for each call. As the tests show, modes 1 and 3 read a set and a
 * flag from a PreferenceMap, mode 2 unwraps a load state, and modes 0 and 4 pass the value on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class CollectorAdapterTest {
    private final List<Object> received = new ArrayList<>();
    private final ValueCollector downstream = (o, d) -> {
        received.add(o);
        return Unit.INSTANCE;
    };

    private Object emit(int mode, Object value) {
        return new CollectorAdapter(downstream, (byte) mode).emit(value, new Completion());
    }

    @Test
    public void storedPreferencesDefaultToAnEmptySetAndATrueFlag() {
        PreferenceMap none = new PreferenceMap(Map.of());
        // When downstream does not suspend, emit returns downstream's result directly.
        assertSame(Unit.INSTANCE, emit(1, none));
        emit(3, none);
        PreferenceMap stored = new PreferenceMap(Map.of(PreferenceKeys.setKey, Set.of("a"), PreferenceKeys.flagKey, false));
        emit(1, stored);
        emit(3, stored);
        // The empty map yields the defaults, an empty set and true; the stored map yields its own
        // set and false.
        assertEquals(List.of(Set.of(), true, Set.of("a"), false), received);
    }

    @Test
    public void loadStateIsUnwrappedAndAFailedReadRethrown() {
        emit(2, new DataState("data"));
        assertEquals(List.of("data"), received);
        IllegalStateException readError = new IllegalStateException("read");
        try {
            emit(2, new FailedState(readError));
            fail();
        } catch (IllegalStateException e) {
            assertSame(readError, e);
        }
        assertThrows(IllegalStateException.class, () -> emit(2, UninitializedState.INSTANCE));
    }

    @Test
    public void setAndFlagModesPassValuesThrough() {
        emit(0, Set.of(1));
        emit(4, true);
        assertEquals(List.of(Set.of(1), true), received);
        // Mode 4 casts the value to Boolean, so a string fails.
        assertThrows(ClassCastException.class, () -> emit(4, "yes"));
    }

    @Test
    public void aSuspendedDownstreamResumesTheCollectorWhichCompletesWithUnit() throws Exception {
        List<ContinuationParam> waiting = new ArrayList<>();
        ValueCollector slow = (o, d) -> {
            received.add(o);
            waiting.add(d);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        Completion done = new Completion();
        // Suspending downstream makes emit return the same marker; resuming the captured
        // continuation then finishes done with Unit.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new CollectorAdapter(slow, (byte) 3).emit(new PreferenceMap(Map.of()), done));
        waiting.get(0).resumeWith(Unit.INSTANCE);
        assertSame(Unit.INSTANCE, done.await());
        assertEquals(List.of(true), received);
    }
}
