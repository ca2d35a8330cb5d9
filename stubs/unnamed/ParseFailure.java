package unnamed;

/**
 * A failure: the failed value of a Kotlin Result as the state machines build it
 * ({@code new ParseFailure(throwable)}), and the media parsers' exception for malformed or
 * unsupported input ({@code ParseFailure.malformed(message, cause)}).
 */
public class ParseFailure extends Exception {
    public final Throwable exception;

    public ParseFailure(Throwable exception) {
        super(exception);
        this.exception = exception;
    }

    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
        this.exception = this;
    }

    public static ParseFailure malformed(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }

    /** A malformed manifest (an HLS multivariant playlist), with no cause. */
    public static ParseFailure malformed(String message) {
        return new ParseFailure(message, null);
    }

    public static ParseFailure unsupported(String message) {
        return new ParseFailure(message, null);
    }
}
