package unnamed;

/**
 * Stand-in for Media3's Extractor: sniff tells whether the input is in the extractor's format,
 * init gives it the sink for its tracks, read is called until it returns -1 (end of input), and
 * reset starts over after a seek.
 */
public interface Extractor {
    boolean sniff(ExtractorInput input);

    void init(ExtractorOutput sink);

    int read(ExtractorInput input) throws ParseFailure;

    void reset();
}
