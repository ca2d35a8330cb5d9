package unnamed;

/**
 * Stand-in for Media3's TimestampAdjuster: turns 33-bit 90 kHz transport-stream timestamps into
 * microseconds on one timeline. The first sample is moved to firstSampleTimestampUs; Long.MAX_VALUE
 * keeps the stream's own times. timestampOffsetUs is the offset added to every time, unset
 * (-9223372036854775807) until the first sample.
 */
public final class TimestampAdjuster {
    private static final long UNSET = -9223372036854775807L;
    private static final long WRAP = 1L << 33;

    public long timestampOffsetUs = UNSET;
    public long firstSampleTimestampUs;
    private long lastUnadjustedTimestamp = UNSET;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** Starts a new timeline whose next first sample lands on firstSampleTimestampUs. */
    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.timestampOffsetUs = UNSET;
        this.lastUnadjustedTimestamp = UNSET;
    }

    /**
     * The time in microseconds of a 90 kHz timestamp. Past a 33-bit wrap the timestamp is taken
     * as the one of its wraps nearest to the previous timestamp.
     */
    public synchronized long adjustTsTimestamp(long timestamp) {
        if (this.lastUnadjustedTimestamp != UNSET) {
            long nearest = timestamp + Math.floorDiv(this.lastUnadjustedTimestamp, WRAP) * WRAP;
            for (long candidate = nearest - WRAP; candidate <= nearest + WRAP; candidate += WRAP) {
                if (Math.abs(candidate - this.lastUnadjustedTimestamp) < Math.abs(timestamp - this.lastUnadjustedTimestamp)) {
                    timestamp = candidate;
                }
            }
        }
        this.lastUnadjustedTimestamp = timestamp;
        long timeUs = timestamp * 1000000L / 90000L;
        if (this.timestampOffsetUs == UNSET) {
            this.timestampOffsetUs = this.firstSampleTimestampUs == Long.MAX_VALUE ? 0L : this.firstSampleTimestampUs - timeUs;
        }
        return timeUs + this.timestampOffsetUs;
    }
}
