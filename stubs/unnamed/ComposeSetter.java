package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's node Updater (set a value on the node being emitted; the key-hash
 * step) and, as the screens call it from here, its OutlinedTextField.
 */
public final class ComposeSetter {
    private ComposeSetter() {
    }

    /** Applies the value to the node whose group is open. */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.invoke(composer.currentNode(), value);
    }

    /** The key-hash step after the setters: the hash was set with setKeyHash, so nothing is left to do. */
    public static void updateKeyHash(Composer composer) {
    }

    /**
     * A text field node: value, onValueChange, modifier, enabled, readOnly, text style, label,
     * placeholder, supporting text, visual transformation ({@link MaskedText} hides the text),
     * keyboard options ({@link KeyboardOptions}), keyboard actions, singleLine, maxLines, minLines,
     * interaction source, colours; then composer, two change words and the defaults mask (a set
     * bit means the default; bits 0-7 follow the first eight arguments, then supporting text 12,
     * visual transformation 14, keyboard options 15, singleLine 17).
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
                                 Object style, Object label, Object placeholder, Object supporting, Object visualTransformation,
                                 Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
                                 Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        LayoutNode node = composer.beginNode(-1598316291, LayoutNode.TEXT_FIELD);
        node.text = value;
        node.onValueChange = onValueChange;
        node.modifier = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.enabled = (defaults & 8) != 0 || enabled;
        node.readOnly = (defaults & 16) == 0 && readOnly;
        node.masked = (defaults & (1 << 14)) == 0 && visualTransformation instanceof MaskedText;
        node.numeric = (defaults & (1 << 15)) == 0 && keyboardOptions instanceof KeyboardOptions
                && ((KeyboardOptions) keyboardOptions).numeric;
        node.singleLine = (defaults & (1 << 17)) == 0 && singleLine;
        slot(composer, 1, "label", (defaults & 64) == 0 ? label : null);
        slot(composer, 2, "placeholder", (defaults & 128) == 0 ? placeholder : null);
        slot(composer, 3, "supporting", (defaults & (1 << 12)) == 0 ? supporting : null);
        composer.endNode();
    }

    /** Composes a slot lambda (composer, changed) into a child slot node named name. */
    static void slot(Composer composer, int key, String name, Object content) {
        if (content == null) {
            composer.startReplaceGroup(key * 2);
            composer.end(false);
            return;
        }
        LayoutNode slot = composer.beginNode(key * 2 + 1, LayoutNode.SLOT);
        slot.text = name;
        ((Function2) content).invoke(composer, 6);
        composer.endNode();
    }
}
