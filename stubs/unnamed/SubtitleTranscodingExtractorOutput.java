package unnamed;

/**
 * Stand-in for Media3's SubtitleTranscodingExtractorOutput: wraps a sink so that subtitle tracks
 * are parsed with the factory before they reach it. DefaultTsPayloadReaderFactory makes no subtitle track,
 * so every track, the end of tracks and the seek map pass straight through.
 */
public final class SubtitleTranscodingExtractorOutput implements ExtractorOutput {
    public final ExtractorOutput sink;
    public final SubtitleParserFactory parserFactory;

    public SubtitleTranscodingExtractorOutput(ExtractorOutput sink, SubtitleParserFactory parserFactory) {
        this.sink = sink;
        this.parserFactory = parserFactory;
    }

    @Override
    public SampleTrack track(int id, int type) {
        return this.sink.track(id, type);
    }

    @Override
    public void endTracks() {
        this.sink.endTracks();
    }

    @Override
    public void seekMap(SeekMap map) {
        this.sink.seekMap(map);
    }
}
