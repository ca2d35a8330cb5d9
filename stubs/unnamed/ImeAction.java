package unnamed;

/** Stand-in for the text toolkit's ImeAction: the code of the keyboard's action key (Done, Go, Search, ...). */
public final class ImeAction {
    public final int value;

    public ImeAction(int value) {
        this.value = value;
    }
}
