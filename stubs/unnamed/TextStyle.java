package unnamed;

/**
 * Stand-in for Material 3's Typography as the screens read it: headline small, title medium and
 * small, body medium and small.
 */
public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle();

    public final TypeStyle headlineSmall = new TypeStyle(24f, false);
    public final TypeStyle titleSmall = new TypeStyle(14f, true);
    public final TypeStyle bodyMedium = new TypeStyle(14f, false);
    public final TypeStyle bodySmall = new TypeStyle(12f, false);
    public final TypeStyle titleMedium = new TypeStyle(16f, true);
}
