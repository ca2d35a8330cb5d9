package unnamed;

/**
 * Stand-in for Media3's Extractor: sniff tells whether the input is in the extractor's format,
 * init gives it the sink for its tracks, read is called until it returns -1 (end of input), and
 * reset starts over after a seek.
 */
public interface MediaExtractor {
    boolean sniff(StreamInput input);

    void init(ExtractorSink sink);

    int read(StreamInput input) throws ParseFailure;

    void reset();
}
