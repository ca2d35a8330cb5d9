package unnamed;

import android.view.View;

/**
 * Stand-in for the UI toolkit's Modifier.Node: one node of a layout node's modifier chain.
 * {@code node} is the node itself (a delegating node would point at the node it delegates to).
 */
public abstract class ModifierNode {
    public final ModifierNode node = this;
    /** True while the node sits in an attached layout node's chain; the owner sets it. */
    public boolean attached;
    /** Bit set of the node kinds this node implements (512 = approach-measure). */
    public int kindSet;
    /** The Android view of the layout node the node is attached to (an interop view), if any. */
    public View view;
    /** The layout node whose chain holds this node; set with attached. */
    public UiLayoutNode layoutNode;
}
