/*
 * Tests the callbacks TextFieldStateLambda dispatches on its selector byte against a LayoutState
 * showing "abc". Selector 1 applies a new value, 0 stores coordinates, 2 and 3 run IME actions and
 * 4 sets focus. field() builds the state inside a real composition with a counted restart scope. A
 * test can therefore tell whether a value change scheduled a recomposition.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldStateTest {
    /**
     * Values passed to onValueChange, in order.
     */
    private final List<Object> delivered = new ArrayList<>();
    /**
     * Names of the keyboard actions that ran.
     */
    private final List<String> actions = new ArrayList<>();
    /**
     * Composition passes: 1 after setContent, 2 once the scope has recomposed.
     */
    private int passes;
    private RecomposeScope fieldScope;

    /** A field showing "abc", in a composition whose passes are counted. */
    private LayoutState field() {
        OffsetMapping identity = offset -> offset;
        LayoutState state = new LayoutState(new TransformedText(new StyledText("abc"), identity),
                new LayoutResult(new MultiLayout("abc", 10.0F, 20.0F)));
        state.untransformedText = new StyledText("abc");
        state.onValueChange = value -> delivered.add(value);
        // Only IME action 6 has a handler.
        state.keyboardActions = new KeyboardActionRunner(Map.of(6, () -> actions.add("done")));
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        composer.setContent((c, changed) -> {
            passes++;
            // The restart group's scope is handed to the state so a value change can invalidate
            // this composition.
            fieldScope = ((Composer) c).startRestartGroup(7).endRestartGroup();
            return Unit.INSTANCE;
        }, null);
        state.scope = fieldScope;
        return state;
    }

    @Test
    public void newTextHidesHandlesAndSelectionThenRecomposes() {
        LayoutState state = field();
        state.handleMode.setValue(HandleState.Selection);
        state.selectionVisible.setValue(true);
        state.setSelectionPreview(5L);
        TextFieldValue typed = new TextFieldValue(new StyledText("abcd"), 4L << 32 | 4L);
        // The text differs from "abc", so handles and selection are hidden, the preview is reset
        // to 0 and the value is delivered.
        new TextFieldStateLambda(state, (byte) 1).invoke(typed);
        assertEquals(HandleState.None, state.handleMode.getValue());
        assertEquals(false, state.selectionVisible.getValue());
        assertEquals(0L, state.selectionPreview.getValue());
        assertSame(typed, delivered.get(0));
        // Recomposition runs on the main looper, so it is idled before the passes are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, passes);
    }

    @Test
    public void sameTextKeepsHandlesAndHidesToolbarOnlyOnChange() {
        LayoutState state = field();
        state.handleMode.setValue(HandleState.Cursor);
        state.toolbarVisible.setValue(true);
        // Same text with only a moved cursor keeps the handle mode and the toolbar.
        new TextFieldStateLambda(state, (byte) 1).invoke(new TextFieldValue(new StyledText("abc"), 1L << 32 | 1L));
        assertEquals(HandleState.Cursor, state.handleMode.getValue());
        assertEquals(true, state.toolbarVisible.getValue());
        // with the selection already hidden, a text change hides the toolbar instead
        new TextFieldStateLambda(state, (byte) 1).invoke(new TextFieldValue(new StyledText("ab"), 0L));
        assertEquals(false, state.toolbarVisible.getValue());
        assertEquals(2, delivered.size());
    }

    @Test
    public void coordinatesActionsAndFocus() {
        LayoutState state = field();
        Coordinates inner = new Coordinates(0L);
        new TextFieldStateLambda(state, (byte) 0).invoke(inner);
        assertSame(inner, state.layoutResult().coordinates);
        // Selector 2 runs the handler; selector 3 returns TRUE for action 6, which has one, and
        // FALSE for action 3, which runs nothing.
        new TextFieldStateLambda(state, (byte) 2).invoke(new ImeAction(6));
        assertEquals(Boolean.TRUE, new TextFieldStateLambda(state, (byte) 3).invoke(new ImeAction(6)));
        assertEquals(Boolean.FALSE, new TextFieldStateLambda(state, (byte) 3).invoke(new ImeAction(3)));
        assertEquals(List.of("done", "done"), actions);
        new TextFieldStateLambda(state, (byte) 4).invoke(true);
        assertEquals(true, state.focused.getValue());
        // A null in place of the Boolean throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new TextFieldStateLambda(state, (byte) 4).invoke(null));
        // without a layout the coordinates are dropped
        state.layoutResult = null;
        assertEquals(Unit.INSTANCE, new TextFieldStateLambda(state, (byte) 0).invoke(inner));
        assertNull(state.layoutResult());
    }
}
