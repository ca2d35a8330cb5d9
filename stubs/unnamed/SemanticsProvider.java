package unnamed;

/** Stand-in for the UI toolkit's SemanticsModifierNode: a node that adds its properties to a semantics config. */
public interface SemanticsProvider {
    void applySemantics(SemanticsConfig config);
}
