/*
 * Tests LayoutModifierNodeCoordinator wrapping a fixed-size Content coordinator through a Padding
 * modifier. Measuring goes through the modifier's measure to the wrapped coordinator, and placing
 * runs the modifier's placeChildren, which places the content. Draws from Content and rectangles
 * from a recording Canvas go to one shared log, so tests assert their order. Other tests cover
 * alignment lines answered by the content or a lookahead delegate, and modifiers the coordinator
 * refuses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutCoordinatorTest {
    /**
     * Shared by Content.performDraw and the canvas, so draw order is checked in one list.
     */
    private final List<String> log = new ArrayList<>();

    private static long pack(int high, int low) {
        // The mask stops a negative low value from sign-extending over the high half; pack(5, 7)
        // is 5 << 32 | 7.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    private static MeasureResult result(int width, int height, Runnable place) {
        // A fixed size whose placeChildren only runs place.
        return new MeasureResult() {
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public void placeChildren() { place.run(); }
        };
    }

    /** The innermost stage: 40 by 20, with a baseline at 15. */
    final class Content extends NodeCoordinator {
        Content(UiLayoutNode node) { super(node); }
        /**
         * Records the constraints it got, then returns itself as the 40 by 20 Placeable.
         */
        public Placeable measure(long constraints) { setMeasurementConstraints(constraints); setMeasureResult(result(40, 20, () -> {})); return this; }
        public void placeAt(long position, float zIndex, Function1 layerBlock) { placeSelf(position, zIndex, layerBlock); }
        public void performDraw(AndroidCanvas canvas, GraphicsLayer layer) { log.add("content"); }
        /**
         * Integer.MIN_VALUE is the answer for a line it lacks, as the vertical case shows.
         */
        public int calculateAlignmentLine(AlignmentLine line) { return line.horizontal ? 15 : Integer.MIN_VALUE; }
        public int minIntrinsicWidth(int height) { return 40; }
        public int maxIntrinsicWidth(int height) { return 40; }
        public int minIntrinsicHeight(int width) { return 20; }
        public int maxIntrinsicHeight(int width) { return 20; }
        public LookaheadDelegate getLookaheadDelegate() { return null; }
        public void ensureLookaheadDelegateCreated() { }
        public ModifierNode getTail() { return null; }
    }

    /** A layout modifier padding its content by pad on every side. */
    static final class Padding extends ModifierNode implements LayoutModifierNode {
        final int pad;
        /**
         * kindSet comes from the caller, letting a test give a value the coordinator refuses.
         */
        Padding(int pad, int kindSet) { this.pad = pad; this.kindSet = kindSet; }
        public MeasureResult measure(LookaheadCapablePlaceable scope, Measurable measurable, long constraints) {
            Placeable child = measurable.measure(constraints);
            // The child is measured with the same constraints and placed at (pad, pad): pad 10
            // around 40 by 20 gives 60 by 40.
            return result(child.width + 2 * pad, child.height + 2 * pad, () -> child.placeAt(pack(pad, pad), 0f, null));
        }
        /**
         * Each intrinsic is the child's plus both sides' padding.
         */
        public int minIntrinsicWidth(LookaheadCapablePlaceable scope, Measurable measurable, int height) { return measurable.minIntrinsicWidth(height) + 2 * pad; }
        public int maxIntrinsicWidth(LookaheadCapablePlaceable scope, Measurable measurable, int height) { return measurable.maxIntrinsicWidth(height) + 2 * pad; }
        public int minIntrinsicHeight(LookaheadCapablePlaceable scope, Measurable measurable, int width) { return measurable.minIntrinsicHeight(width) + 2 * pad; }
        public int maxIntrinsicHeight(LookaheadCapablePlaceable scope, Measurable measurable, int width) { return measurable.maxIntrinsicHeight(width) + 2 * pad; }
    }

    private UiLayoutNode node(boolean showBounds) {
        UiLayoutNode node = new UiLayoutNode();
        node.owner = new AndroidComposeView(RuntimeEnvironment.getApplication());
        // This flag decides whether performDraw adds the outline rectangle.
        node.owner.showLayoutBounds = showBounds;
        return node;
    }

    /**
     * Holds the last Paint that drawRect received, for checks on its style and colour.
     */
    private final Paint[] outlinePaint = new Paint[1];
    /**
     * A Canvas that records each rectangle's edges instead of drawing.
     */
    private final AndroidCanvas canvas = new AndroidCanvas(new Canvas() {
        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            log.add("rect " + left + "," + top + "," + right + "," + bottom);
            outlinePaint[0] = paint;
        }
    });

    @Test
    public void childIsMeasuredPlacedAndOutlinedThroughTheModifier() {
        UiLayoutNode node = node(true);
        Content content = new Content(node);
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(node, new Padding(10, 0));
        coordinator.wrapped = content;
        // measure returns the coordinator itself as the Placeable.
        assertSame(coordinator, coordinator.measure(1234L));
        // The constraints reach the content unchanged.
        assertEquals(1234L, content.measurementConstraints);
        assertEquals(60, coordinator.width);
        assertEquals(40, coordinator.height);
        // 40 + 2 × 10 = 60 across and 20 + 2 × 10 = 40 down, for min and max alike.
        assertEquals(List.of(60, 60, 40, 40), List.of(coordinator.minIntrinsicWidth(0), coordinator.maxIntrinsicWidth(0), coordinator.minIntrinsicHeight(0), coordinator.maxIntrinsicHeight(0)));
        coordinator.placeAt(pack(5, 7), 0f, null);
        assertEquals(pack(5, 7), coordinator.position);
        // Placing the coordinator ran the modifier's placeChildren, which put the content at (pad,
        // pad).
        assertEquals(pack(10, 10), content.position);
        // The content's baseline at 15, moved down by the padding.
        assertEquals(25, coordinator.calculateAlignmentLine(new AlignmentLine(true)));
        // A line the content lacks stays Integer.MIN_VALUE instead of being shifted.
        assertEquals(Integer.MIN_VALUE, coordinator.calculateAlignmentLine(new AlignmentLine(false)));
        coordinator.performDraw(canvas, null);
        // The content draws first, then a 60 by 40 outline inset by half a pixel: 0.5 to 59.5 and
        // 0.5 to 39.5.
        assertEquals(List.of("content", "rect 0.5,0.5,59.5,39.5"), log);
        // A one-pixel stroke in a fixed colour.
        assertEquals(Paint.Style.STROKE, outlinePaint[0].getStyle());
        assertEquals(1f, outlinePaint[0].getStrokeWidth(), 0f);
        assertEquals(0xFF0000FF, outlinePaint[0].getColor());
    }

    @Test
    public void outlineIsLeftOutWhenBoundsAreHiddenOrTheSame() {
        UiLayoutNode hidden = node(false);
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(hidden, new Padding(10, 0));
        coordinator.wrapped = new Content(hidden);
        coordinator.measure(0L);
        // Bounds are hidden, so only the content is drawn.
        coordinator.performDraw(canvas, null);
        UiLayoutNode shown = node(true);
        LayoutModifierNodeCoordinator same = new LayoutModifierNodeCoordinator(shown, new Padding(0, 0));
        same.wrapped = new Content(shown);
        // With zero padding the coordinator and content have the same size and position.
        same.measure(0L);
        same.placeAt(0L, 0f, null);
        same.performDraw(canvas, null);
        // Neither case drew a rectangle.
        assertEquals(List.of("content", "content"), log);
    }

    @Test
    public void lookaheadDelegateAnswersAlignmentLines() {
        UiLayoutNode node = node(false);
        // A node that is its own lookahead root makes the coordinator create a lookahead delegate
        // at construction.
        node.lookaheadRoot = node;
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(node, new Padding(10, 0));
        AlignmentLine baseline = new AlignmentLine(true);
        // Alignment lines are then read from the delegate's cached map, not from the content.
        coordinator.getLookaheadDelegate().cachedAlignmentLinesMap.put(baseline, 33);
        assertEquals(33, coordinator.calculateAlignmentLine(baseline));
        // A second horizontal line not in the map gives Integer.MIN_VALUE, so the map keys each
        // line object, not its flag.
        assertEquals(Integer.MIN_VALUE, coordinator.calculateAlignmentLine(new AlignmentLine(true)));
        LayoutModifierNodeCoordinator later = new LayoutModifierNodeCoordinator(node(false), new Padding(1, 0));
        // Outside a lookahead root there is no delegate until one is asked for.
        assertEquals(null, later.getLookaheadDelegate());
        later.ensureLookaheadDelegateCreated();
        LookaheadDelegate made = later.getLookaheadDelegate();
        // A second call keeps the delegate already made.
        later.ensureLookaheadDelegateCreated();
        assertSame(made, later.getLookaheadDelegate());
    }

    @Test
    public void approachMeasureNodesAreRefused() {
        UiLayoutNode node = node(false);
        // This kindSet is refused at construction.
        assertThrows(IllegalStateException.class, () -> new LayoutModifierNodeCoordinator(node, new Padding(0, 512)));
        Padding first = new Padding(0, 0);
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(node, first);
        assertThrows(IllegalStateException.class, () -> coordinator.setModifier(new Padding(0, 512)));
        // A refused setModifier leaves the earlier modifier in place.
        assertSame(first, coordinator.modifier);
        Padding second = new Padding(3, 0);
        coordinator.setModifier(second);
        // getTail returns the current modifier.
        assertSame(second, coordinator.getTail());
    }
}
