package unnamed;

/**
 * Stand-in for Media3's ParsableByteArray: a byte array read front to back, with a read position
 * and a limit past which the bytes are not yet valid. Multi-byte values are big-endian.
 */
public final class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public ParsableBytes() {
        this(new byte[0], 0);
    }

    /** Empties the buffer: position 0, with limit valid bytes. */
    public void resetTo(int limit) {
        this.position = 0;
        this.limit = limit;
    }

    /** Empties the buffer for limit bytes: position 0, a larger array when data is shorter than limit. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        resetTo(limit);
    }

    /** Reads from the start of data, of which the first limit bytes are valid. */
    public void wrap(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
        this.limit = limit;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; ++i) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
    }
}
