package unnamed;

/** The scope a panel's content composes in; it is handed to the content as its first argument. */
public final class PanelScope {
    public static final PanelScope INSTANCE = new PanelScope();

    private PanelScope() {
    }
}
