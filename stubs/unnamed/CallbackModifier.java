package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's callback modifiers (onGloballyPositioned-like): the block is kept on the node. */
public final class CallbackModifier extends Modifier {
    public final Function1<Object, ?> block;

    public CallbackModifier(Function1<Object, ?> block) {
        this.block = block;
    }
}
