package unnamed;

/**
 * Stand-in for Media3's SectionReader: assembles PSI sections (PAT, PMT) from the transport
 * packets of one PID and hands each whole section, without its CRC, to the handler. On a packet
 * where a section starts, the first byte is the pointer field: the count of bytes that still
 * finish the previous section. A 0xFF where a section would start is stuffing up to the next start.
 */
public final class SectionReader implements TsPayloadReader {
    public final SectionPayloadReader handler;
    private final byte[] sectionData = new byte[3 + 4095];
    private final ParsableBytes section = new ParsableBytes();
    private boolean waitingForStart = true;
    private int bytesRead;
    private int sectionLength;

    public SectionReader(SectionPayloadReader handler) {
        this.handler = handler;
    }

    @Override
    public void consume(int flags, ParsableBytes data) {
        if ((flags & 1) != 0) {
            int pointer = data.readUnsignedByte();
            if (this.waitingForStart) {
                data.skipBytes(pointer);
                this.waitingForStart = false;
                this.bytesRead = 0;
            }
        }
        if (this.waitingForStart) {
            return;
        }
        while (data.bytesLeft() > 0) {
            if (this.bytesRead == 0 && (data.data[data.position] & 0xFF) == 0xFF) {
                this.waitingForStart = true;
                return;
            }
            // The 3-byte header ends with the 12-bit count of the bytes after it.
            int target = this.bytesRead < 3 ? 3 : this.sectionLength;
            int count = Math.min(data.bytesLeft(), target - this.bytesRead);
            data.readBytes(this.sectionData, this.bytesRead, count);
            this.bytesRead += count;
            if (target == 3 && this.bytesRead == 3) {
                this.sectionLength = 3 + (((this.sectionData[1] & 0x0F) << 8) | (this.sectionData[2] & 0xFF));
            }
            if (this.bytesRead >= 3 && this.bytesRead == this.sectionLength) {
                // Sections with the syntax indicator (bit 0x80 of byte 1) end in a 4-byte CRC.
                boolean hasCrc = (this.sectionData[1] & 0x80) != 0;
                this.section.wrap(this.sectionData, this.sectionLength - (hasCrc ? 4 : 0));
                this.handler.consume(this.section);
                this.bytesRead = 0;
            }
        }
    }

    @Override
    public void seek() {
        this.waitingForStart = true;
    }
}
