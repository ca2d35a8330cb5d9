package unnamed;

/** Stand-in for the UI toolkit's TextStyle value (also TextStyleSpec, TextLook, ey2): a font size in sp and whether it is bold. */
public final class TypeStyle {
    public final float fontSize;
    public final boolean bold;

    public TypeStyle(float fontSize, boolean bold) {
        this.fontSize = fontSize;
        this.bold = bold;
    }
}
