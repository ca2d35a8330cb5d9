package unnamed;

/** The data read; busy while an action on it runs. */
public final class LoadReady extends LoadProgress {
    public final Object data;
    public final boolean busy;

    public LoadReady(Object data, boolean busy) {
        this.data = data;
        this.busy = busy;
    }
}
