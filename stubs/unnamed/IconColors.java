package unnamed;

/** Stands in for Material3's NavigationBarItemColors: the icon colour when selected, when not, and when disabled. */
public final class IconColors {
    public final ColorValue selectedColor;
    public final ColorValue unselectedColor;
    public final ColorValue disabledColor;

    public IconColors(ColorValue selectedColor, ColorValue unselectedColor, ColorValue disabledColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.disabledColor = disabledColor;
    }
}
