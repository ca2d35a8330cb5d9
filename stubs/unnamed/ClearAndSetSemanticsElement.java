package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the UI toolkit's clearAndSetSemantics element: the node's descendants give no
 * semantics of their own, and the node's are what properties sets.
 */
public final class ClearAndSetSemanticsElement extends Modifier {
    public final Function1 properties;

    public ClearAndSetSemanticsElement(Function1 properties) {
        this.properties = properties;
    }
}
