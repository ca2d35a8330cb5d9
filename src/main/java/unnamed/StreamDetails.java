package unnamed;

import java.util.List;

/** What the preflight card shows: the stats' load state, the preview's frame sizes (oldest first) and its source. */
public final class StreamDetails {
    public final LoadProgress statsState;
    public final List<FrameSize> frameSizes;
    public final PreviewSource previewSource;

    public StreamDetails(LoadProgress statsState, List<FrameSize> frameSizes, PreviewSource previewSource) {
        this.statsState = statsState;
        this.frameSizes = frameSizes;
        this.previewSource = previewSource;
    }
}
