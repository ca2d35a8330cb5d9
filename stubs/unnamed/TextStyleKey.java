package unnamed;

/** Stand-in for Material 3's LocalTypography: unprovided, it reads the default TextStyle. */
public final class TextStyleKey {
    private TextStyleKey() {
    }

    public static final LocalKey local = new LocalKey(() -> TextStyle.DEFAULT);
}
