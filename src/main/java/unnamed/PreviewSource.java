package unnamed;

/** Where the preview plays from: its stream's address. */
public final class PreviewSource {
    public final String url;

    public PreviewSource(String url) {
        this.url = url;
    }
}
