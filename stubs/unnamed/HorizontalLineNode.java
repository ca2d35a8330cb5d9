package unnamed;

/** Stand-in for the UI toolkit's PathNode.HorizontalTo: a line to the given x. */
public final class HorizontalLineNode {
    public final float x;

    public HorizontalLineNode(float x) {
        this.x = x;
    }
}
