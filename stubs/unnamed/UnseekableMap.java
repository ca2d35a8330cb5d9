package unnamed;

/**
 * Stand-in for Media3's SeekMap.Unseekable: the stream can only be played from startPosition (a
 * byte offset); durationUs may be -9223372036854775807 (unknown).
 */
public final class UnseekableMap implements SeekMap {
    public final long startPosition;
    public final long durationUs;

    public UnseekableMap(long startPosition, long durationUs) {
        this.startPosition = startPosition;
        this.durationUs = durationUs;
    }
}
