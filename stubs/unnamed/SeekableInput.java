package unnamed;

import okio.Buffer;

/**
 * Stand-in for the seekable input that TextUtil.resetAndSeek moves: bytes read ahead wait in a buffer, and the position is where the next read starts.
 */
public final class SeekableInput {
    private final Buffer buffer = new Buffer();
    public long position;

    public Buffer buffer() {
        return buffer;
    }

    public void seek(long position) {
        this.position = position;
    }
}
