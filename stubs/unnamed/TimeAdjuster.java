package unnamed;

/**
 * Stand-in for Media3's TimestampAdjuster: turns 33-bit 90 kHz transport-stream timestamps into
 * microseconds on one timeline. The first sample is moved to firstSampleTime; Long.MAX_VALUE
 * keeps the stream's own times. baseTime is the offset added to every time, unset
 * (-9223372036854775807) until the first sample.
 */
public final class TimeAdjuster {
    private static final long UNSET = -9223372036854775807L;
    private static final long WRAP = 1L << 33;

    public long baseTime = UNSET;
    public long firstSampleTime;
    private long lastTimestamp = UNSET;

    public TimeAdjuster(long firstSampleTime) {
        this.firstSampleTime = firstSampleTime;
    }

    /** Starts a new timeline whose next first sample lands on firstSampleTime. */
    public synchronized void reset(long firstSampleTime) {
        this.firstSampleTime = firstSampleTime;
        this.baseTime = UNSET;
        this.lastTimestamp = UNSET;
    }

    /**
     * The time in microseconds of a 90 kHz timestamp. Past a 33-bit wrap the timestamp is taken
     * as the one of its wraps nearest to the previous timestamp.
     */
    public synchronized long adjustTsTimestamp(long timestamp) {
        if (this.lastTimestamp != UNSET) {
            long nearest = timestamp + Math.floorDiv(this.lastTimestamp, WRAP) * WRAP;
            for (long candidate = nearest - WRAP; candidate <= nearest + WRAP; candidate += WRAP) {
                if (Math.abs(candidate - this.lastTimestamp) < Math.abs(timestamp - this.lastTimestamp)) {
                    timestamp = candidate;
                }
            }
        }
        this.lastTimestamp = timestamp;
        long timeUs = timestamp * 1000000L / 90000L;
        if (this.baseTime == UNSET) {
            this.baseTime = this.firstSampleTime == Long.MAX_VALUE ? 0L : this.firstSampleTime - timeUs;
        }
        return timeUs + this.baseTime;
    }
}
