package unnamed;

public final class TextContextMenuItem extends qu2 {
    public final String label;
    public final int leadingIcon;
    public final br0 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, br0 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // Shows the key from superclass field a and the label in quotes. onClick is left out.
        return "TextContextMenuItem(key=" + this.a + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
