package unnamed;

/**
 * Stand-in for Material 3's LocalColorScheme: the composition
 * local holding the ObsColorScheme; unprovided, it reads the light scheme (CompositionLocalDefaults
 * kind 17).
 */
public final class ColorSchemeKey {
    private ColorSchemeKey() {
    }

    public static final LocalKey local = new LocalKey(new CompositionLocalDefaults((byte) 17));
}
