package unnamed;

/** Base of the app's overlay errors: a message and, optionally, the underlying cause. */
public class OverlayBaseException extends Exception {
    public OverlayBaseException(String message) {
        super(message);
    }

    public OverlayBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
