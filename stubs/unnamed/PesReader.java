package unnamed;

/**
 * Stand-in for Media3's PesReader: assembles the PES packets of one elementary stream from its
 * transport packets and passes each packet's payload, with its presentation time, to reader.
 * state: 0 waits for a packet start, 1 reads the fixed 9-byte header, 2 the optional header
 * fields, 3 the payload. payloadSize is the payload length, or -1 when the header leaves it
 * open (the unit then ends where the next one starts, or is flushed at the end of input).
 */
public final class PesReader implements TsPayloadReader {
    private static final long UNSET = -9223372036854775807L;

    public final ElementaryReader reader;
    public int state;
    public int payloadSize = -1;
    private final byte[] header = new byte[9 + 255];
    private int headerRead;
    private int payloadRead;
    private int flags;
    private TimestampAdjuster adjuster;

    public PesReader(ElementaryReader reader) {
        this.reader = reader;
    }

    public void init(TimestampAdjuster adjuster, ExtractorOutput output, int trackId) {
        this.adjuster = adjuster;
        this.reader.init(output, trackId);
    }

    /** True while a unit has started and not yet been handed on. */
    public boolean canFlush() {
        return this.state == 3;
    }

    @Override
    public void consume(int flags, ParsableBytes data) {
        if ((flags & 1) != 0) {
            if (this.state == 3) {
                this.reader.packetFinished();
            }
            this.state = 1;
            this.headerRead = 0;
            this.flags = (flags & 2) != 0 ? SampleTrack.FLAG_KEY_FRAME : 0;
        }
        while (data.bytesLeft() > 0 || this.state == 2 || this.state == 3 && this.payloadRead == this.payloadSize) {
            if (this.state == 0) {
                data.skipBytes(data.bytesLeft());
            } else if (this.state == 1) {
                if (!readHeader(data, 9)) {
                    return;
                }
                if (this.header[0] != 0 || this.header[1] != 0 || this.header[2] != 1) {
                    this.state = 0;
                    continue;
                }
                int packetLength = ((this.header[4] & 0xFF) << 8) | (this.header[5] & 0xFF);
                this.payloadSize = packetLength == 0 ? -1 : packetLength - 3 - (this.header[8] & 0xFF);
                // A length too short for its own header fields marks a broken packet, which is dropped.
                this.state = packetLength != 0 && this.payloadSize < 0 ? 0 : 2;
            } else if (this.state == 2) {
                if (!readHeader(data, 9 + (this.header[8] & 0xFF))) {
                    return;
                }
                this.reader.packetStarted(readTime(), this.flags);
                this.payloadRead = 0;
                this.state = 3;
            } else {
                int count = this.payloadSize == -1 ? data.bytesLeft() : Math.min(data.bytesLeft(), this.payloadSize - this.payloadRead);
                this.reader.consume(data, count);
                this.payloadRead += count;
                if (this.payloadRead == this.payloadSize) {
                    this.reader.packetFinished();
                    this.state = 0;
                }
            }
        }
    }

    @Override
    public void seek() {
        this.state = 0;
        this.reader.seek();
    }

    private boolean readHeader(ParsableBytes data, int length) {
        int count = Math.min(data.bytesLeft(), length - this.headerRead);
        data.readBytes(this.header, this.headerRead, count);
        this.headerRead += count;
        return this.headerRead == length;
    }

    /** The PTS (flag 0x80 of header byte 7) in microseconds, or unset. */
    private long readTime() {
        if ((this.header[7] & 0x80) == 0) {
            return UNSET;
        }
        long pts = (long) (this.header[9] & 0x0E) << 29 | (this.header[10] & 0xFF) << 22
                | (this.header[11] & 0xFE) << 14 | (this.header[12] & 0xFF) << 7 | (this.header[13] & 0xFF) >> 1;
        return this.adjuster.adjustTsTimestamp(pts);
    }
}
