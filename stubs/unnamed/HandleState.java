package unnamed;

/** Stand-in for the text toolkit's HandleState: which handles a text field shows. */
public enum HandleState {
    None,
    Selection,
    Cursor
}
