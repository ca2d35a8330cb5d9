package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for Media3's elementary stream readers: gathers the payload of one PES packet and hands
 * it to its track as one sample with the packet's time.
 */
public class ElementaryReader {
    public final int trackType;
    private SampleTrack track;
    private final ByteArrayOutputStream unit = new ByteArrayOutputStream();
    private long timeUs;
    private int flags;

    public ElementaryReader(int trackType) {
        this.trackType = trackType;
    }

    public void init(ExtractorOutput output, int trackId) {
        this.track = output.track(trackId, this.trackType);
    }

    public void packetStarted(long timeUs, int flags) {
        this.timeUs = timeUs;
        this.flags = flags;
        this.unit.reset();
    }

    public void consume(ParsableBytes data, int length) {
        this.unit.write(data.data, data.position, length);
        data.skipBytes(length);
    }

    public void packetFinished() {
        this.track.sample(this.timeUs, this.flags, this.unit.toByteArray());
        this.unit.reset();
    }

    public void seek() {
        this.unit.reset();
    }
}
