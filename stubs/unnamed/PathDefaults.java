package unnamed;

/** Stand-in for the UI toolkit's vector path defaults: the fill type is NonZero (0). */
public final class PathDefaults {
    public static final int fillType = 0;

    private PathDefaults() {
    }
}
