package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's FilterChip: (selected, onClick, label, modifier, enabled, four
 * style arguments, composer, changed, defaults); in the mask bit 3 is the modifier and bit 4
 * enabled.
 */
public final class FilterChip {
    private FilterChip() {
    }

    public static void show(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
                            Object leadingIcon, Object shape, Object colors, Object border, Composer composer,
                            int changed, int defaults) {
        LayoutNode node = composer.beginNode(-1711594463, LayoutNode.CHIP);
        node.checked = selected;
        node.onClick = onClick;
        node.modifier = (defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.enabled = (defaults & 16) != 0 || enabled;
        label.invoke(composer, 6);
        composer.endNode();
    }
}
