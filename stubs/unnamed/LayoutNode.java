package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's LayoutNode: one node of the tree a pass emits. A layout node keeps
 * its measure policy, locals, key hash and modifier; widget nodes keep what their widget was given.
 */
public final class LayoutNode {
    public static final String LAYOUT = "layout";
    public static final String TEXT = "text";
    public static final String BUTTON = "button";
    public static final String TEXT_FIELD = "textField";
    public static final String SWITCH = "switch";
    public static final String CHIP = "chip";
    public static final String DIVIDER = "divider";
    public static final String SPINNER = "spinner";
    public static final String IMAGE = "image";
    public static final String ICON = "icon";
    public static final String DIALOG = "dialog";
    /** A slot of a widget (a field's label or placeholder, a dialog's title, text or buttons). */
    public static final String SLOT = "slot";

    /** Makes a layout node (createNode's factory). */
    public static final Function0<LayoutNode> factory = () -> new LayoutNode(LAYOUT);

    public final String kind;
    public final List<LayoutNode> children = new ArrayList<>();
    /** The node's coordinator chain (positions, for views placed over it). */
    public final NodeChain nodes = new NodeChain();
    public MeasurePolicy policy;
    public PersistentHashMap locals;
    public int keyHash;
    public Modifier modifier = EmptyModifier.INSTANCE;

    /** Text, field value, chip or slot name, icon description. */
    public String text;
    /** Text colour (0: the default). */
    public long color;
    public boolean bold;
    public boolean enabled = true;
    public boolean checked;
    public boolean readOnly;
    public boolean singleLine;
    public boolean masked;
    public boolean numeric;
    public Function0<?> onClick;
    public Function1<Object, ?> onValueChange;
    public Bitmap bitmap;

    public LayoutNode(String kind) {
        this.kind = kind;
    }

    /** The child slot of the given name, or null. */
    public LayoutNode slot(String name) {
        for (LayoutNode child : children) {
            if (SLOT.equals(child.kind) && name.equals(child.text)) {
                return child;
            }
        }
        return null;
    }

    /** The texts of this node and its descendants, in order, joined by spaces. */
    public String allText() {
        StringBuilder out = new StringBuilder();
        collectText(this, out);
        return out.toString();
    }

    private static void collectText(LayoutNode node, StringBuilder out) {
        if (TEXT.equals(node.kind) && node.text != null) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(node.text);
        }
        for (LayoutNode child : node.children) {
            collectText(child, out);
        }
    }

    @Override
    public String toString() {
        return kind + (text == null ? "" : "(" + text + ")") + (children.isEmpty() ? "" : children.toString());
    }
}
