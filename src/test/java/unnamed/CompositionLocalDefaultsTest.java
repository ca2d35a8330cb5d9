/*
 * Checks CompositionLocalDefaults, whose invoke returns the default for its byte kind or throws
 * IllegalStateException naming the missing local. The first test groups kinds by outcome. The
 * second checks that kind 10 yields a ContextElement carrying a UiDispatcher and a FrameClock,
 * whether it is built on the main thread or on a worker.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositionLocalDefaultsTest {
    private static Object value(int kind) {
        return new CompositionLocalDefaults((byte) kind).invoke();
    }

    @Test
    public void eachKindGivesItsDefaultOrThrows() {
        for (int kind : new int[] {2, 3, 4, 5, 6, 24, 25, 28, 29, 40}) {
            IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> value(kind));
            // Every listed kind throws with the same message shape, differing only in the local's
            // name.
            assertTrue(thrown.getMessage(), thrown.getMessage().matches("CompositionLocal Local\\w+ not present"));
        }
        assertEquals("CompositionLocal LocalContext not present", assertThrows(IllegalStateException.class, () -> value(3)).getMessage());
        long before = System.nanoTime() / 1000000L;
        // Kind 0 gives a Long no smaller than a millisecond reading of System.nanoTime taken just
        // before.
        assertTrue((Long) value(0) >= before);
        assertSame(EmptyState.INSTANCE, value(1));
        // Kind 7 creates a new, unequal value on each call.
        assertNotEquals(value(7), value(7));
        assertTrue(value(9) instanceof UUID);
        assertEquals("DEFAULT_TEST_TAG", value(8));
        for (int kind : new int[] {11, 12, 13, 19}) {
            assertSame(Unit.INSTANCE, value(kind));
        }
        for (int kind : new int[] {15, 16, 21, 22, 23, 27}) {
            assertNull(value(kind));
        }
        // Kind 14's color sits in the upper 32 bits of the packed long.
        assertEquals(0x4DFFEB3BL << 32, ((ColorValue) value(14)).value);
        ObsColorScheme scheme = (ObsColorScheme) value(17);
        // Kind 17 is the light scheme, with its surface tint taken from the primary token.
        assertEquals(LightColorTokens.primary, scheme.surfaceTint);
        assertEquals(LightColorTokens.error, scheme.error);
        assertEquals(LightColorTokens.surfaceDim, scheme.surfaceDim);
        assertEquals(LightColorTokens.onTertiaryFixedVariant, scheme.onTertiaryFixedVariant);
        assertEquals(Boolean.TRUE, value(18));
        assertEquals(2, ((IntHolder) value(20)).value);
        assertTrue(value(26) instanceof DefaultRegistry);
    }

    private static void assertUiContext(Object context) {
        CoroutineContext coroutineContext = ((ContextElement) context).context;
        assertTrue(coroutineContext.get(ContinuationInterceptor.Key) instanceof UiDispatcher);
        assertNotNull(coroutineContext.get(FrameClock.Key));
    }

    @Test
    public void uiDispatcherContextOnAndOffTheMainThread() throws Exception {
        assertUiContext(value(10));
        // Off the main thread the choreographer is fetched by blocking until the main looper runs the block.
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(value(10)));
        worker.start();
        // Robolectric runs main-looper work only when idled, so the loop keeps idling until the
        // worker's blocking wait is served and the thread ends.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertUiContext(result.get());
    }
}
