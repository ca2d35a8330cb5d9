package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for the layout library's CrossAxisAlignment: where a row or column child sits across the line. */
public abstract class AxisAlignment {
    /** The child's offset across the line, for a child of size within space. */
    public abstract int calculateAlignment(int size, int space, LayoutDirectionValue direction);

    /** A clickable frame: a node with the style's modifier that runs the action on a click, holding the content. */
    public static void frame(Function0 action, FrameStyle style, Function2 content, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-1916389128, LayoutNode.LAYOUT);
        node.modifier = style.modifier == null ? EmptyModifier.INSTANCE : style.modifier;
        node.onClick = action;
        content.invoke(composer, 6);
        composer.endNode();
    }
}
