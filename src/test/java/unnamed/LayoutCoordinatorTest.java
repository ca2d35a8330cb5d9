package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutCoordinatorTest {
    private final List<String> log = new ArrayList<>();

    private static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    private static MeasureResult result(int width, int height, Runnable place) {
        return new MeasureResult() {
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public void b() { place.run(); }
        };
    }

    /** The innermost stage: 40 by 20, with a baseline at 15. */
    final class Content extends NodeCoordinator {
        Content(UiLayoutNode node) { super(node); }
        public Placeable e(long constraints) { l0(constraints); o1(result(40, 20, () -> {})); return this; }
        public void j0(long position, float zIndex, StateUpdate layerBlock) { l1(position, zIndex, layerBlock); }
        public void k1(ao canvas, jt0 layer) { log.add("content"); }
        public int o0(AlignmentLine line) { return line.horizontal ? 15 : Integer.MIN_VALUE; }
        public int f(int size) { return 40; }
        public int O(int size) { return 40; }
        public int Y(int size) { return 20; }
        public int W(int size) { return 20; }
        public LookaheadDelegate S0() { return null; }
        public void P0() { }
        public ModifierNode U0() { return null; }
    }

    /** A layout modifier padding its content by pad on every side. */
    static final class Padding extends ModifierNode implements LayoutModifierNode {
        final int pad;
        Padding(int pad, int kindSet) { this.pad = pad; this.kindSet = kindSet; }
        public MeasureResult e(LookaheadCapablePlaceable scope, Measurable measurable, long constraints) {
            Placeable child = measurable.e(constraints);
            return result(child.i + 2 * pad, child.j + 2 * pad, () -> child.j0(pack(pad, pad), 0f, null));
        }
        public int o(LookaheadCapablePlaceable scope, Measurable measurable, int size) { return measurable.f(size) + 2 * pad; }
        public int S(LookaheadCapablePlaceable scope, Measurable measurable, int size) { return measurable.O(size) + 2 * pad; }
        public int C(LookaheadCapablePlaceable scope, Measurable measurable, int size) { return measurable.Y(size) + 2 * pad; }
        public int f(LookaheadCapablePlaceable scope, Measurable measurable, int size) { return measurable.W(size) + 2 * pad; }
    }

    private UiLayoutNode node(boolean showBounds) {
        UiLayoutNode node = new UiLayoutNode();
        node.owner = new AndroidComposeView(RuntimeEnvironment.getApplication());
        node.owner.showLayoutBounds = showBounds;
        return node;
    }

    private final Paint[] outlinePaint = new Paint[1];
    private final ao canvas = new ao(new Canvas() {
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
        coordinator.D = content;
        assertSame(coordinator, coordinator.e(1234L));
        assertEquals(1234L, content.measurementConstraints);
        assertEquals(60, coordinator.i);
        assertEquals(40, coordinator.j);
        assertEquals(List.of(60, 60, 40, 40), List.of(coordinator.f(0), coordinator.O(0), coordinator.Y(0), coordinator.W(0)));
        coordinator.j0(pack(5, 7), 0f, null);
        assertEquals(pack(5, 7), coordinator.N);
        assertEquals(pack(10, 10), content.N);
        // The content's baseline at 15, moved down by the padding.
        assertEquals(25, coordinator.o0(new AlignmentLine(true)));
        assertEquals(Integer.MIN_VALUE, coordinator.o0(new AlignmentLine(false)));
        coordinator.k1(canvas, null);
        assertEquals(List.of("content", "rect 0.5,0.5,59.5,39.5"), log);
        assertEquals(Paint.Style.STROKE, outlinePaint[0].getStyle());
        assertEquals(1f, outlinePaint[0].getStrokeWidth(), 0f);
        assertEquals(0xFF0000FF, outlinePaint[0].getColor());
    }

    @Test
    public void outlineIsLeftOutWhenBoundsAreHiddenOrTheSame() {
        UiLayoutNode hidden = node(false);
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(hidden, new Padding(10, 0));
        coordinator.D = new Content(hidden);
        coordinator.e(0L);
        coordinator.k1(canvas, null);
        UiLayoutNode shown = node(true);
        LayoutModifierNodeCoordinator same = new LayoutModifierNodeCoordinator(shown, new Padding(0, 0));
        same.D = new Content(shown);
        same.e(0L);
        same.j0(0L, 0f, null);
        same.k1(canvas, null);
        assertEquals(List.of("content", "content"), log);
    }

    @Test
    public void lookaheadDelegateAnswersAlignmentLines() {
        UiLayoutNode node = node(false);
        node.p = node;
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(node, new Padding(10, 0));
        AlignmentLine baseline = new AlignmentLine(true);
        coordinator.S0().H.put(baseline, 33);
        assertEquals(33, coordinator.o0(baseline));
        assertEquals(Integer.MIN_VALUE, coordinator.o0(new AlignmentLine(true)));
        LayoutModifierNodeCoordinator later = new LayoutModifierNodeCoordinator(node(false), new Padding(1, 0));
        assertEquals(null, later.S0());
        later.P0();
        LookaheadDelegate made = later.S0();
        later.P0();
        assertSame(made, later.S0());
    }

    @Test
    public void approachMeasureNodesAreRefused() {
        UiLayoutNode node = node(false);
        assertThrows(IllegalStateException.class, () -> new LayoutModifierNodeCoordinator(node, new Padding(0, 512)));
        Padding first = new Padding(0, 0);
        LayoutModifierNodeCoordinator coordinator = new LayoutModifierNodeCoordinator(node, first);
        assertThrows(IllegalStateException.class, () -> coordinator.setModifier(new Padding(0, 512)));
        assertSame(first, coordinator.modifier);
        Padding second = new Padding(3, 0);
        coordinator.setModifier(second);
        assertSame(second, coordinator.U0());
    }
}
