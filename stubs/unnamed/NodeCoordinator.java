package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's NodeCoordinator: measures, places and draws one stage of a layout
 * node ({@code layoutNode}), wrapping the next stage inward ({@code wrapped}). {@code position} is
 * its position in its parent, an IntOffset; {@code isShallowPlacing} is set while it is placed only
 * to find an alignment line.
 */
public abstract class NodeCoordinator extends LookaheadCapablePlaceable implements Measurable {
    public final UiLayoutNode layoutNode;
    public NodeCoordinator wrapped;
    public long position;
    public boolean isShallowPlacing;
    public float zIndex;
    public Function1 layerBlock;
    private MeasureResult measureResult;

    public NodeCoordinator(UiLayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Keeps the measure's result; its size becomes the measured size. */
    public void setMeasureResult(MeasureResult result) {
        measureResult = result;
        setMeasuredSize(result.getWidth(), result.getHeight());
    }

    public MeasureResult getMeasureResult() {
        return measureResult;
    }

    /** After a measure, size-aware nodes would be told; the stand-in has none. */
    public void onMeasured() {
    }

    /** Records the placement. */
    public void placeSelf(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    /** After a placement, position-aware nodes would be told; the stand-in has none. */
    public void onPlaced() {
    }

    /** Draws this stage at its position. */
    public void draw(AndroidCanvas canvas, GraphicsLayer layer) {
        float x = (int) (position >> 32);
        float y = (int) position;
        canvas.translate(x, y);
        performDraw(canvas, layer);
        canvas.translate(-x, -y);
    }

    /** Draws this stage's content, at its own origin. */
    public abstract void performDraw(AndroidCanvas canvas, GraphicsLayer layer);

    public abstract LookaheadDelegate getLookaheadDelegate();

    /** Makes the lookahead delegate if there is none yet. */
    public abstract void ensureLookaheadDelegateCreated();

    /** The last modifier node of this stage. */
    public abstract ModifierNode getTail();
}
