package unnamed;

/**
 * Stand-in for Material 3's Typography as the screens read it (also TypeScale, TextStyles,
 * ObsTypography, k23): {@code f} headline small, {@code i} title small, {@code k} body medium,
 * {@code l} body small, and the screens' names title (title medium), body and bodyStyle (body
 * medium) and caption (body small).
 */
public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle();

    public final TypeStyle f = new TypeStyle(24f, false);
    public final TypeStyle i = new TypeStyle(14f, true);
    public final TypeStyle k = new TypeStyle(14f, false);
    public final TypeStyle l = new TypeStyle(12f, false);
    public final TypeStyle title = new TypeStyle(16f, true);
    public final TypeStyle body = k;
    public final TypeStyle bodyStyle = k;
    public final TypeStyle caption = l;
}
