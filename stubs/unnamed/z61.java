package unnamed;

/** Stand-in for the UI toolkit's LayoutNode: {@code p} is its lookahead root, {@code owner} the view hosting it. */
public final class z61 {
    public z61 p;
    public h6 owner;
}
