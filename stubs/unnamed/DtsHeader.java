package unnamed;

/**
 * Stand-in for Media3's DtsUtil.DtsHeader: what a DTS(-HD) frame header says about the stream.
 * Unknown values hold the parser's markers (channelCount -1, durationUs C.TIME_UNSET).
 */
public final class DtsHeader {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final long frameDurationUs;

    public DtsHeader(String mimeType, int channelCount, int sampleRate, int frameSize, long frameDurationUs) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.frameDurationUs = frameDurationUs;
    }
}
