package unnamed;

/** Stand-in for the UI toolkit's PointerIcon: the mouse pointer shape a node asks for. */
public interface UiPointerIcon {
}
