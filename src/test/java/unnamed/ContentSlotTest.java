/*
 * A composition reads a ContentSlot of step 1, finds it empty on the first pass and remembers
 * "kept". A ContentSlot built from the composer and a null ParentLink then marks a change. The
 * next pass runs when the main looper idles and reads "kept".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the composer schedules its next pass on the main looper.
@RunWith(RobolectricTestRunner.class)
public class ContentSlotTest {
    @Test
    public void stepZeroRecordsAChangeThatComposesAgainAndOtherStepsReadTheSlot() {
        List<Object> seen = new ArrayList<>();
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        composer.setContent((c, changed) -> {
            Object value = new ContentSlot((Composer) c, (byte) 1).invoke();
            if (value == Composer.Empty) {
                ((Composer) c).updateRememberedValue("kept");
            }
            seen.add(value);
            return Unit.INSTANCE;
        }, null);
        assertEquals(List.of(Composer.Empty), seen);

        // Invoking it returns Unit but does not compose at once, so seen keeps one entry until the
        // looper runs.
        assertEquals(Unit.INSTANCE, new ContentSlot(composer, (ParentLink) null).invoke());
        assertEquals(1, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Composer.Empty, "kept"), seen);
    }
}
