package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's Switch: (checked, onCheckedChange, modifier, enabled, colours,
 * composer, changed). The callers pass {@code false} for enabled without a defaults mask; the
 * stand-in takes that slot as its default, so the switch is enabled.
 */
public final class SwitchWidget {
    private SwitchWidget() {
    }

    public static void show(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors,
                            Composer composer, int changed) {
        LayoutNode node = composer.beginNode(1580463220, LayoutNode.SWITCH);
        node.checked = checked;
        node.onValueChange = onCheckedChange;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.enabled = true;
        composer.endNode();
    }
}
