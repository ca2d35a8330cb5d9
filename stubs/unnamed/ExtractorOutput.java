package unnamed;

/**
 * Stand-in for Media3's ExtractorOutput: an extractor declares its tracks here, says when all are
 * declared, and hands over how the stream can be sought. NONE is the placeholder held before init,
 * which takes nothing.
 */
public interface ExtractorOutput {
    ExtractorOutput NONE = new ExtractorOutput() {
        @Override
        public SampleTrack track(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void endTracks() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void seekMap(SeekMap map) {
            throw new UnsupportedOperationException();
        }
    };

    /** The track with this id, made on first call; type is one of SampleTrack's TYPE_ values. */
    SampleTrack track(int id, int type);

    void endTracks();

    void seekMap(SeekMap map);
}
