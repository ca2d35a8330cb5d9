package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class SideEffectTaskTest {
    private static final long UNSPECIFIED = 9205357640488583168L;

    private static long point(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static long word(int... bytes) {
        long word = 0;
        for (int i = 7; i >= 0; i--) {
            word = word << 8 | bytes[i] & 0xffL;
        }
        return word;
    }

    @Test
    public void setVisitsOccupiedSlotsInOrder() {
        // capacity 23: words 0-1 hold slots 0-15, word 2 slots 16-22 and the sentinel, word 3 the cloned group
        Object[] elements = new Object[24];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = "e" + i;
        }
        int e = 0x80;
        long[] metadata = {
                word(e, 0x11, e, 0xfe, e, e, e, 0x7f), // slot 3 deleted
                word(e, e, e, e, e, e, e, e), // all empty: skipped
                word(0x01, e, e, e, e, e, 0x22, 0xff),
                word(e, e, e, e, e, e, e, e)};
        List<Object> seen = new ArrayList<>();
        Collector collector = seen::add;
        assertEquals(Unit.INSTANCE, new SideEffectTask(new ObjectSet(elements, metadata), collector, (byte) 2).invoke());
        assertEquals(List.of("e1", "e7", "e16", "e22"), seen);
    }

    /** "hello world\nsecond", 10 px a character, 20 px a line, the inner field at (5, 5); magnifier 100 px wide. */
    private static long magnifierCenter(long selection, HandleKind handle, Long position, long size) {
        String text = "hello world\nsecond";
        LayoutResult layoutResult = new LayoutResult(new MultiLayout(text, 10.0F, 20.0F));
        layoutResult.coordinates = new Coordinates(point(5.0F, 5.0F));
        OffsetMapping identity = offset -> offset;
        LayoutState state = new LayoutState(new TransformedText(new StyledText(text), identity), layoutResult);
        TextFieldController controller = new TextFieldController(new TextFieldValue(new StyledText(text), selection), identity, state);
        controller.setDraggingHandle(handle);
        controller.setCurrentDragPosition(position == null ? null : new Offset(position));
        Object center = new SideEffectTask(controller, new SnapshotMutableStateImpl(new SizeValue(size)), (byte) 5).invoke();
        return ((Offset) center).packed;
    }

    @Test
    public void magnifierCentresOnTheDraggedHandlesLine() {
        long size = (long) 100 << 32 | 40;
        long selection = (long) 2 << 32 | 14; // start on line 0, end on line 1 ("second", 60 px wide)
        // x follows the handle (inner coordinates), y is the middle of the handle's line
        assertEquals(point(40.0F, 10.0F), magnifierCenter(selection, HandleKind.SelectionStart, point(45.0F, 99.0F), size));
        assertEquals(point(40.0F, 10.0F), magnifierCenter(selection, HandleKind.Cursor, point(45.0F, 99.0F), size));
        assertEquals(point(40.0F, 30.0F), magnifierCenter(selection, HandleKind.SelectionEnd, point(45.0F, 0.0F), size));
        // past the line's end by less than half the magnifier: held at the end
        assertEquals(point(60.0F, 30.0F), magnifierCenter(selection, HandleKind.SelectionEnd, point(105.0F, 0.0F), size));
    }

    @Test
    public void magnifierUnspecifiedWhenHandleFarOrNotDragged() {
        long size = (long) 100 << 32 | 40;
        long selection = (long) 2 << 32 | 14;
        assertEquals(UNSPECIFIED, magnifierCenter(selection, HandleKind.SelectionEnd, point(120.0F, 0.0F), size));
        assertEquals(UNSPECIFIED, magnifierCenter(selection, HandleKind.SelectionEnd, null, size));
        assertEquals(UNSPECIFIED, magnifierCenter(selection, null, point(45.0F, 0.0F), size));
        // an unmeasured magnifier (size 0) is always held on the line
        assertEquals(point(60.0F, 30.0F), magnifierCenter(selection, HandleKind.SelectionEnd, point(500.0F, 0.0F), 0L));
    }
}
