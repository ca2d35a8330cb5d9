package unnamed;

/**
 * Unchecked, so throwing it needs no throws clause; each constructor only forwards to
 * RuntimeException.
 */
public final class StreamException extends RuntimeException {
    public StreamException() {
    }

    public StreamException(String message) {
        super(message);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
