package unnamed;

/**
 * Stand-in for Media3's TsPcrSeeker: would find a position by the PCR times on one PID. It is made
 * only when a duration is known, which the trimmed TsExtractor never reads, so it only holds its
 * PID and adjuster.
 */
public final class TsPcrSeeker {
    public final int pcrPid;
    public final TimestampAdjuster adjuster;

    public TsPcrSeeker(int pcrPid, TimestampAdjuster adjuster) {
        this.pcrPid = pcrPid;
        this.adjuster = adjuster;
    }
}
