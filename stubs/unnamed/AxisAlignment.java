package unnamed;

/** Stand-in for the layout library's CrossAxisAlignment: where a row or column child sits across the line. */
public abstract class AxisAlignment {
    /** The child's offset across the line, for a child of size within space. */
    public abstract int calculateAlignment(int size, int space, LayoutDirectionValue direction);
}
