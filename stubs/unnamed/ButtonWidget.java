package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the UI toolkit's buttons (primary, filled, outlined, text; show where the caller names
 * no kind), with 9, 8 or 7 arguments before the composer, the
 * first three always onClick, modifier and enabled, the last the content (scope, composer,
 * changed). All look alike here: a button node holding the content's nodes (its label). In the
 * defaults mask a set bit means the default: bit 1 the modifier, bit 2 enabled (true).
 */
public final class ButtonWidget {
    private ButtonWidget() {
    }

    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void primaryButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void filledButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    /**
     * Unlike the Material buttons, which draw with them, the shape, colours, elevation, border and
     * content padding are dropped here, so every kind builds the same button node.
     */
    private static void button(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, Composer composer, int defaults) {
        LayoutNode node = composer.beginNode(1301848110, LayoutNode.BUTTON);
        node.onClick = onClick;
        node.modifier = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(RowScope.INSTANCE, composer, 6);
        composer.endNode();
    }

}
