package unnamed;

/** Nothing asked for yet. */
public final class LoadIdle extends LoadState {
    public static final LoadIdle instance = new LoadIdle();

    private LoadIdle() {
    }
}
