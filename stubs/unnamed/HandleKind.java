package unnamed;

/** Stand-in for the text toolkit's Handle: which selection handle is being dragged. */
public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
