package unnamed;

/** Stands in for the empty default value that CompositionLocalDefaults kind 1 gives (owner unclear). */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
