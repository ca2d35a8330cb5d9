/*
 * Concrete OverlayBaseException with a message-only constructor and a message-plus-cause
 * constructor.
 */
package unnamed;

public final class OverlayException extends OverlayBaseException {
    public OverlayException(String message) {
        super(message);
    }

    public OverlayException(String message, Throwable cause) {
        super(message, cause);
    }
}
