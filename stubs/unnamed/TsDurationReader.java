package unnamed;

/**
 * Stand-in for Media3's TsDurationReader as TsExtractor keeps it: the stream's duration in
 * microseconds and the adjuster for its PCR times. The trimmed extractor never reads a duration,
 * so durationUs stays unset (-9223372036854775807). The byte only marks the constructor.
 */
public final class TsDurationReader {
    public long durationUs = -9223372036854775807L;
    public final TimestampAdjuster pcrTimestampAdjuster = new TimestampAdjuster(0L);

    public TsDurationReader(byte marker) {
    }
}
