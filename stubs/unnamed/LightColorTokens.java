package unnamed;

/**
 * Stands in for Material 3's light colour tokens (ColorLightTokens, baseline scheme): colour values as
 * StateMerger.color gives them.
 */
public final class LightColorTokens {
    /**
     * Unlike Material 3's ColorLightTokens, which also defines SurfaceTint equal to Primary, this
     * stub has no surfaceTint token; Compose holds each token as a Color, while here each is the
     * long that StateMerger.color returns.
     */
    public static final long primary = StateMerger.color(0xFF6750A4);
    public static final long onPrimary = StateMerger.color(0xFFFFFFFF);
    public static final long primaryContainer = StateMerger.color(0xFFEADDFF);
    public static final long onPrimaryContainer = StateMerger.color(0xFF4F378B);
    public static final long inversePrimary = StateMerger.color(0xFFD0BCFF);
    public static final long secondary = StateMerger.color(0xFF625B71);
    public static final long onSecondary = StateMerger.color(0xFFFFFFFF);
    public static final long secondaryContainer = StateMerger.color(0xFFE8DEF8);
    public static final long onSecondaryContainer = StateMerger.color(0xFF4A4458);
    public static final long tertiary = StateMerger.color(0xFF7D5260);
    public static final long onTertiary = StateMerger.color(0xFFFFFFFF);
    public static final long tertiaryContainer = StateMerger.color(0xFFFFD8E4);
    public static final long onTertiaryContainer = StateMerger.color(0xFF633B48);
    public static final long background = StateMerger.color(0xFFFEF7FF);
    public static final long onBackground = StateMerger.color(0xFF1D1B20);
    public static final long surface = StateMerger.color(0xFFFEF7FF);
    public static final long onSurface = StateMerger.color(0xFF1D1B20);
    public static final long surfaceVariant = StateMerger.color(0xFFE7E0EC);
    public static final long onSurfaceVariant = StateMerger.color(0xFF49454F);
    public static final long inverseSurface = StateMerger.color(0xFF322F35);
    public static final long inverseOnSurface = StateMerger.color(0xFFF5EFF7);
    public static final long error = StateMerger.color(0xFFB3261E);
    public static final long onError = StateMerger.color(0xFFFFFFFF);
    public static final long errorContainer = StateMerger.color(0xFFF9DEDC);
    public static final long onErrorContainer = StateMerger.color(0xFF8C1D18);
    public static final long outline = StateMerger.color(0xFF79747E);
    public static final long outlineVariant = StateMerger.color(0xFFCAC4D0);
    public static final long scrim = StateMerger.color(0xFF000000);
    public static final long surfaceBright = StateMerger.color(0xFFFEF7FF);
    public static final long surfaceContainer = StateMerger.color(0xFFF3EDF7);
    public static final long surfaceContainerHigh = StateMerger.color(0xFFECE6F0);
    public static final long surfaceContainerHighest = StateMerger.color(0xFFE6E0E9);
    public static final long surfaceContainerLow = StateMerger.color(0xFFF7F2FA);
    public static final long surfaceContainerLowest = StateMerger.color(0xFFFFFFFF);
    public static final long surfaceDim = StateMerger.color(0xFFDED8E1);
    public static final long primaryFixed = StateMerger.color(0xFFEADDFF);
    public static final long primaryFixedDim = StateMerger.color(0xFFD0BCFF);
    public static final long onPrimaryFixed = StateMerger.color(0xFF21005D);
    public static final long onPrimaryFixedVariant = StateMerger.color(0xFF4F378B);
    public static final long secondaryFixed = StateMerger.color(0xFFE8DEF8);
    public static final long secondaryFixedDim = StateMerger.color(0xFFCCC2DC);
    public static final long onSecondaryFixed = StateMerger.color(0xFF1D192B);
    public static final long onSecondaryFixedVariant = StateMerger.color(0xFF4A4458);
    public static final long tertiaryFixed = StateMerger.color(0xFFFFD8E4);
    public static final long tertiaryFixedDim = StateMerger.color(0xFFEFB8C8);
    public static final long onTertiaryFixed = StateMerger.color(0xFF31111D);
    public static final long onTertiaryFixedVariant = StateMerger.color(0xFF633B48);

    private LightColorTokens() {
    }
}
