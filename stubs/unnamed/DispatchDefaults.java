package unnamed;

/** Stands in for the holder of DispatchEntry read by CompositionLocalDefaults kind 1 (owner unclear). */
public final class DispatchDefaults {
    public static final DispatchEntry main = new DispatchEntry();

    private DispatchDefaults() {
    }
}
