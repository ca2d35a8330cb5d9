package unnamed;

/**
 * Stand-in for Media3's binary-search seek map (TsBinarySearchSeeker's): the map TsExtractor sends
 * when the stream's duration is known. The trimmed extractor never reads a duration
 * (TsDurationReader), so it is never sent and carries nothing.
 */
public final class BinarySearchSeekMap implements SeekMap {
}
