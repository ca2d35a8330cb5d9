package unnamed;

/**
 * Stand-in for Media3's SubtitleParser.Factory, which SubtitleTranscodingExtractorOutput would use to turn subtitle
 * tracks into cues. None of its members are called here.
 */
public interface SubtitleParserFactory {
}
