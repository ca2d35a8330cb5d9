package unnamed;

/** Stand-in for the UI toolkit's ComposeUiNode.Companion (the screens only touch it before emitting a node). */
public final class UiNodes {
    public static final UiNodes companion = new UiNodes();

    private UiNodes() {
    }
}
