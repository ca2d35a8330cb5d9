package unnamed;

/** A load is running and nothing has been read yet. */
public final class LoadPending extends LoadProgress {
    public static final LoadPending instance = new LoadPending();

    private LoadPending() {
    }
}
