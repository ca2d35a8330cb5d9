/*
 * Tests small screen parts, each a class whose byte tag picks one behaviour. ActionDispatcher
 * renders a labelled control. OverlayFieldUpdater, OverlayCallback and SettingsUpdater rebuild a
 * form value with one field replaced. ChangeRef toggles or clears a mutable state, and
 * OverlayEditorState's mask-driven copy keeps chosen fields. The compose helper runs content once
 * and returns the text under the composer's root.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the composer schedules its passes on the main looper.
@RunWith(RobolectricTestRunner.class)
public class ScreenPartsTest {
    /**
     * Runs one composition of content and returns all text under the root; callers trim the result
     * before comparing.
     */
    private static String compose(kotlin.jvm.functions.Function2<Object, Object, Object> content) {
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        composer.setContent(content, null);
        return composer.root.allText();
    }

    @Test
    public void actionDispatcherShowsTheLabelOfItsKind() {
        String text = compose((c, ch) -> {
            new ActionDispatcher((byte) 27).invoke(RowScope.INSTANCE, c, 0);
            new ActionDispatcher((byte) 11).invoke(RowScope.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        // Tag 27 is expected to show "Check for updates" and tag 11 "Dismiss", in call order.
        assertEquals("Check for updates Dismiss", text.trim());
    }

    @Test
    public void formUpdatersReplaceOnlyTheirField() {
        OverlayAction values = new OverlayAction("n", "http://a", "1", "2", "css", "100", "50", null, CanvasAlignment.TopLeft);
        OverlayAction[] seen = new OverlayAction[1];
        Function1 onChange = v -> {
            seen[0] = (OverlayAction) v;
            return Unit.INSTANCE;
        };
        // Tag 5 replaces only the sixth constructor field, turning "100" into "640"; the whole
        // value is compared to show that nothing else moved.
        new OverlayFieldUpdater(onChange, values, (byte) 5).invoke("640");
        assertEquals(new OverlayAction("n", "http://a", "1", "2", "css", "640", "50", null, CanvasAlignment.TopLeft), seen[0]);
        // Tag 15 sets selected to the scene name it was given.
        new OverlayCallback(onChange, values, "Scene 2", (byte) 15).invoke();
        assertEquals("Scene 2", seen[0].selected);

        SnapshotMutableStateImpl form = StateFactory.mutableStateOf(new AntiDropForm("a", "b", "c", "d", false, "e"));
        // Tag 4 writes the bitrate threshold and tag 7 the switch-back flag; the untouched last
        // field is checked to show the rest survives.
        new SettingsUpdater(form, (byte) 4).invoke("9");
        new SettingsUpdater(form, (byte) 7).invoke(Boolean.TRUE);
        AntiDropForm f = (AntiDropForm) form.getValue();
        assertEquals("9", f.bitrateThreshold);
        assertTrue(f.switchBackInstantly);
        assertEquals("e", f.offlineTimeout);
    }

    @Test
    public void changeRefTogglesOrClearsByTag() {
        SnapshotMutableStateImpl revealed = StateFactory.mutableStateOf(Boolean.FALSE);
        // Tag 10 flips false to true, and tag 27 then leaves the state false.
        new ChangeRef(revealed, (byte) 10).invoke();
        assertEquals(Boolean.TRUE, revealed.getValue());
        new ChangeRef(revealed, (byte) 27).invoke();
        assertEquals(Boolean.FALSE, revealed.getValue());
        SnapshotMutableStateImpl pending = StateFactory.mutableStateOf("command");
        // Tag 9 clears a string state to null.
        new ChangeRef(pending, (byte) 9).invoke();
        assertNull(pending.getValue());
    }

    @Test
    public void overlayEditorCopyKeepsWhatTheMaskKeeps() {
        OverlayAction values = new OverlayAction("n", "http://a", "0", "0", "", "100", "50", "Scene", CanvasAlignment.TopRight);
        OverlayEditorState open = new OverlayEditorState(null, values, false, null);
        // The trailing int is a bit mask choosing which fields keep their old value. With mask 10,
        // only the saving flag changes here.
        OverlayEditorState saving = OverlayEditorState.copy$default(open, null, true, null, 10);
        assertEquals(new OverlayEditorState(null, values, true, null), saving);
        // Copying saving back to false with the same mask hashes like the open state again.
        assertEquals(open.hashCode(), OverlayEditorState.copy$default(saving, null, false, null, 10).hashCode());
        // With mask 2 the error argument is taken, and the values instance is carried over as the
        // same object.
        OverlayEditorState failed = OverlayEditorState.copy$default(saving, null, false, "Saving failed", 2);
        assertEquals("Saving failed", failed.error);
        assertSame(values, failed.values);
    }
}
