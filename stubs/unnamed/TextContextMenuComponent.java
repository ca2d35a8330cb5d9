package unnamed;

/** Stand-in for the text toolkit's TextContextMenuComponent: an entry of the text context menu, told apart by its key. */
public abstract class TextContextMenuComponent {
    public final Object key;

    protected TextContextMenuComponent(Object key) {
        this.key = key;
    }
}
