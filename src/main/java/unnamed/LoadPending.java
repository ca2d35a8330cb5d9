package unnamed;

/** A load is running and nothing has been read yet. */
public final class LoadPending extends LoadState {
    public static final LoadPending instance = new LoadPending();

    private LoadPending() {
    }
}
