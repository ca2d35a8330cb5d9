package unnamed;

/** Stands in for Material3's LocalContentColor: the colour content draws in; black unless provided. */
public final class ContentColor {
    private ContentColor() {
    }

    public static final LocalKey local = new LocalKey(() -> new ColorValue(StateMerger.color(0xFF000000)));
}
