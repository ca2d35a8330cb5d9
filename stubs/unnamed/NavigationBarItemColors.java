package unnamed;

/** Stands in for Material3's NavigationBarItemColors: the icon colour when selected, when not, and when disabled. */
public final class NavigationBarItemColors {
    public final ColorValue selectedColor;
    public final ColorValue unselectedColor;
    public final ColorValue disabledColor;

    public NavigationBarItemColors(ColorValue selectedColor, ColorValue unselectedColor, ColorValue disabledColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.disabledColor = disabledColor;
    }
}
