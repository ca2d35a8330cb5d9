package unnamed;

/**
 * Stand-in for Media3's ParsableBitArray: reads fields of any bit width, most significant bit
 * first, from the first limit bytes of data. Section handlers copy table entries into it.
 */
public final class BitBuffer {
    public final byte[] data;
    public final int limit;
    private int bitPosition;

    public BitBuffer(byte[] data, int limit) {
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
}
