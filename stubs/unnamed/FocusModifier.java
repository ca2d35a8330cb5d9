package unnamed;

/**
 * Stand-in for the UI toolkit's layout node as focus ordering sees it: its parent, its depth in
 * the tree ({@code zOrder}, 0 at the root) and its place order among its siblings ({@code placeOrder}).
 */
public final class FocusModifier {
    public final FocusModifier parent;
    public final int zOrder;
    public final int placeOrder;

    public FocusModifier(FocusModifier parent, int placeOrder) {
        this.parent = parent;
        this.zOrder = parent == null ? 0 : parent.zOrder + 1;
        this.placeOrder = placeOrder;
    }

    public FocusModifier parent() {
        return parent;
    }
}
