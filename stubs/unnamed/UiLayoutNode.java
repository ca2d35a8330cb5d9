package unnamed;

/** Stand-in for the UI toolkit's LayoutNode: {@code lookaheadRoot} is its lookahead root, {@code owner} the view hosting it. */
public final class UiLayoutNode {
    public UiLayoutNode lookaheadRoot;
    public AndroidComposeView owner;
    /** The composition locals the node was emitted with (its compositionLocalMap). */
    public PersistentHashMap locals = PersistentHashMap.EMPTY;
}
