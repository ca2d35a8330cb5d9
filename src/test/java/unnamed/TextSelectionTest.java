/*
 * Drives HandleDragObserver over a TextFieldController built on a fixed two-line layout. It checks
 * how dragging the start or end handle moves the selection, and how it changes the dragged-handle
 * state, the drag position and toolbar visibility. The layout is 10 px per character and 20 px per
 * line, offset by (5, 5), so offsets map to positions by plain arithmetic.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextSelectionTest {
    private static long range(int start, int end) {
        // Start goes in the high 32 bits and end in the low 32; end is not masked, so the packing
        // holds only for non-negative ends.
        return (long) start << 32 | end;
    }

    private static long point(float x, float y) {
        // The y bits are masked so that a negative float's sign extension does not overwrite x in
        // the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** "hello world\nsecond", 10 px a character, 20 px a line, inner field at (5, 5) in the decoration box. */
    private static TextFieldController controller(long selection) {
        String text = "hello world\nsecond";
        LayoutResult layoutResult = new LayoutResult(new MultiLayout(text, 10.0F, 20.0F));
        layoutResult.coordinates = new Coordinates(point(5.0F, 5.0F));
        OffsetMapping identity = offset -> offset;
        LayoutState state = new LayoutState(new TransformedText(new StyledText(text), identity), layoutResult);
        return new TextFieldController(new TextFieldValue(new StyledText(text), selection), identity, state);
    }

    @Test
    public void draggingEndHandleMovesSelectionEnd() {
        TextFieldController controller = controller(range(0, 5));
        HandleDragObserver end = new HandleDragObserver(controller, false);
        end.onStart();
        assertEquals(HandleKind.SelectionEnd, controller.draggingHandle.getValue());
        assertEquals(Boolean.TRUE, controller.layoutState.inTouchMode.getValue());
        // the handle sits at the bottom of offset 5, nudged up into the line: (50, 19) inner, (55, 24) outer
        assertEquals(point(55.0F, 24.0F), controller.currentDragPosition().packed);
        end.onDrag(point(30.0F, 0.0F));
        // The drag start (55, 24) plus (30, 0) is (80, 19) inside the field, column 8 of the first
        // line, so the end moves to 8.
        assertEquals(range(0, 8), controller.value().selection);
        assertEquals(Boolean.FALSE, controller.layoutState.toolbarVisible.getValue());
        // a second step is relative to the drag's start, and may cross into the next line
        end.onDrag(point(-10.0F, 20.0F));
        // The steps add up to (20, 20), giving (70, 39) inside the field. That is on the second
        // line, past its six characters, so the end clamps to offset 18, the text's length.
        assertEquals(range(0, 18), controller.value().selection);
        assertEquals(18, controller.previousRawDragOffset);
        end.onStop();
        assertNull(controller.draggingHandle.getValue());
        assertNull(controller.currentDragPosition());
        assertEquals(Boolean.TRUE, controller.layoutState.toolbarVisible.getValue());
    }

    @Test
    public void draggingStartHandleMovesSelectionStart() {
        TextFieldController controller = controller(range(2, 5));
        HandleDragObserver start = new HandleDragObserver(controller, true);
        start.onStart();
        assertEquals(HandleKind.SelectionStart, controller.draggingHandle.getValue());
        start.onDrag(point(-20.0F, 0.0F));
        // The start handle at offset 2 sits at x 20; moving 20 px left reaches x 0, which is
        // offset 0.
        assertEquals(range(0, 5), controller.value().selection);
        start.onUp();
        assertNull(controller.draggingHandle.getValue());
    }

    @Test
    public void startWithoutLayoutOnlySetsTheHandle() {
        TextFieldController controller = controller(range(0, 5));
        controller.layoutState = null;
        new HandleDragObserver(controller, true).onStart();
        assertEquals(HandleKind.SelectionStart, controller.draggingHandle.getValue());
        assertNull(controller.currentDragPosition());
    }
}
