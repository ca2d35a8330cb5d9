package unnamed;

/** Stand-in for the UI toolkit's RowScope / FlowRowScope: the receiver of a button's or a flow row's content. */
public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }
}
