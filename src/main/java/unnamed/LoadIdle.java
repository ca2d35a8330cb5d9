package unnamed;

/** Nothing asked for yet. */
public final class LoadIdle extends LoadProgress {
    public static final LoadIdle instance = new LoadIdle();

    private LoadIdle() {
    }
}
