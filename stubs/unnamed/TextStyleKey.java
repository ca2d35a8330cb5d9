package unnamed;

/** Stand-in for Material 3's LocalTypography (also TypographyLocals.STYLES, m23.a): unprovided, it reads the default TextStyle. */
public final class TextStyleKey {
    private TextStyleKey() {
    }

    public static final LocalKey local = new LocalKey(() -> TextStyle.DEFAULT);
    public static final LocalKey LOCAL = local;
    public static final LocalKey a = local;
}
