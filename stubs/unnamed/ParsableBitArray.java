package unnamed;

/**
 * Stand-in for Media3's ParsableBitArray: reads fields of any bit width, most significant bit
 * first, from the first limit bytes of data. Section handlers copy table entries into it; the DTS
 * header parser (StreamUtils) reads, skips and packs bits in place.
 */
public final class ParsableBitArray {
    public byte[] data;
    public int limit;
    private int bitPosition;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        this.bitPosition += count;
    }

    /** Reads count bits (at most 32) as an unsigned value. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; ++i, ++this.bitPosition) {
            int bit = (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public void skipBytes(int count) {
        this.bitPosition += count * 8;
    }

    public int bitsLeft() {
        return this.limit * 8 - this.bitPosition;
    }

    /** The bit within the current byte, 0 (most significant) to 7. */
    public int getBitOffset() {
        return this.bitPosition & 7;
    }

    public int getByteOffset() {
        return this.bitPosition >> 3;
    }

    /** The position may stand at the end but not past it. */
    public void assertValidOffset() {
        if (this.bitPosition < 0 || this.bitPosition > this.limit * 8) {
            throw new IllegalStateException("bit position " + this.bitPosition + " outside " + this.limit + " bytes");
        }
    }

    /** Reads data's first limit bytes from the start. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.bitPosition = 0;
    }
}
