package unnamed;

/**
 * Stand-in for the UI toolkit's NodeCoordinator: measures, places and draws one stage of a layout
 * node ({@code C}), wrapping the next stage inward ({@code D}). {@code N} is its position in its
 * parent, an IntOffset; {@code v} is set while it is placed only to find an alignment line.
 */
public abstract class NodeCoordinator extends LookaheadCapablePlaceable implements Measurable {
    public final UiLayoutNode C;
    public NodeCoordinator D;
    public long N;
    public boolean v;
    public float zIndex;
    public StateUpdate layerBlock;
    private MeasureResult measureResult;

    public NodeCoordinator(UiLayoutNode layoutNode) {
        this.C = layoutNode;
    }

    /** Keeps the measure's result; its size becomes the measured size. */
    public void o1(MeasureResult result) {
        measureResult = result;
        setMeasuredSize(result.getWidth(), result.getHeight());
    }

    public MeasureResult B0() {
        return measureResult;
    }

    /** After a measure, size-aware nodes would be told; the stand-in has none. */
    public void f1() {
    }

    /** Records the placement. */
    public void l1(long position, float zIndex, StateUpdate layerBlock) {
        this.N = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    /** After a placement, position-aware nodes would be told; the stand-in has none. */
    public void g1() {
    }

    /** Draws this stage at its position. */
    public void N0(ao canvas, jt0 layer) {
        float x = (int) (N >> 32);
        float y = (int) N;
        canvas.translate(x, y);
        k1(canvas, layer);
        canvas.translate(-x, -y);
    }

    /** Draws this stage's content, at its own origin. */
    public abstract void k1(ao canvas, jt0 layer);

    public abstract LookaheadDelegate S0();

    /** Makes the lookahead delegate if there is none yet. */
    public abstract void P0();

    /** The last modifier node of this stage. */
    public abstract ModifierNode U0();
}
