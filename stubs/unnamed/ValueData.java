package unnamed;

/** Stand-in for the modifier node a ValueElement creates: it holds the element's current key. */
public final class ValueData extends ModifierNode {
    public Key value;
}
