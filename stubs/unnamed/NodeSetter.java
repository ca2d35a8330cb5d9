package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's ComposeUiNode setters (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier): each applies a value to a layout node.
 */
public final class NodeSetter implements Function2<Object, Object, Object> {
    static final byte POLICY = 0;
    static final byte LOCALS = 1;
    static final byte KEY_HASH = 2;
    static final byte MODIFIER = 3;

    private final byte kind;

    NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object nodeArg, Object value) {
        LayoutNode node = (LayoutNode) nodeArg;
        switch (kind) {
            case POLICY:
                node.policy = (MeasurePolicy) value;
                break;
            case LOCALS:
                node.locals = (PersistentHashMap) value;
                break;
            case KEY_HASH:
                node.keyHash = (Integer) value;
                break;
            default:
                // A null value becomes the empty modifier here, whereas the toolkit's SetModifier
                // is typed to take only a non-null Modifier.
                node.modifier = value == null ? EmptyModifier.INSTANCE : (Modifier) value;
                break;
        }
        return Unit.INSTANCE;
    }
}
