package unnamed;

/** Stand-in for the choice popup's row adapter: its dialog, the choices, and the selected row. */
public final class ChoiceAdapter {
    public final ChoiceDialog dialog;
    public final Object[] items;
    public final int selected;

    public ChoiceAdapter(ChoiceDialog dialog, Object[] items, int selected) {
        this.dialog = dialog;
        this.items = items;
        this.selected = selected;
    }
}
