package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the UI toolkit's pointer-input modifier node: it receives the changes of the
 * pointers that hit it, pass by pass, and a cancel when its hit paths are dropped. The tracker
 * puts a {@code detachListener} on it, to be run when it leaves the tree.
 */
public abstract class DependencyNode extends ModifierNode {
    public Function0 detachListener;

    public abstract void onPointerEvent(List<PointerChange> changes, PointerPass pass);

    public abstract void onCancelPointerInput();
}
