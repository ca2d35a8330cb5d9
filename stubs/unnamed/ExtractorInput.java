package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

/**
 * Stand-in for Media3's ExtractorInput over bytes already in memory (a fetched segment). position
 * counts the bytes read or skipped; a peek looks ahead of it without moving it, and successive
 * peeks continue where the last one stopped until the next read or skip.
 */
public final class ExtractorInput {
    public long position;
    private final byte[] bytes;
    private int peekPosition;

    public ExtractorInput(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies the next length bytes past the peek position. When fewer remain, the input ends early:
     * with allowEndOfInput that gives false if nothing remained, otherwise an EOFException (wrapped,
     * as extractors here declare no IOException).
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int from = (int) this.position + this.peekPosition;
        if (!available(from, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.bytes, from, target, offset, length);
        this.peekPosition += length;
        return true;
    }

    /** Moves position by length bytes, with the same end-of-input rule as peekFully. */
    public boolean skipFully(int length, boolean allowEndOfInput) {
        if (!available((int) this.position, length, allowEndOfInput)) {
            return false;
        }
        this.position += length;
        this.peekPosition = 0;
        return true;
    }

    /** Reads up to length bytes; returns how many, or -1 at the end of input. */
    public int read(byte[] target, int offset, int length) {
        int remaining = this.bytes.length - (int) this.position;
        if (remaining <= 0) {
            return -1;
        }
        int count = Math.min(length, remaining);
        System.arraycopy(this.bytes, (int) this.position, target, offset, count);
        this.position += count;
        this.peekPosition = 0;
        return count;
    }

    private boolean available(int from, int length, boolean allowEndOfInput) {
        if (from + length <= this.bytes.length) {
            return true;
        }
        if (allowEndOfInput && from >= this.bytes.length) {
            return false;
        }
        throw new UncheckedIOException(new EOFException());
    }
}
