package unnamed;

/** What a nested scroll is handed on to: the host's scroll model. */
public final class ScrollHost {
    public final ScrollModel model;

    public ScrollHost(ScrollModel model) {
        this.model = model;
    }
}
