package unnamed;

import java.util.logging.Logger;

/**
 * Stand-in for OkHttp's argument checks as ObsRemoteConnector makes them: {@code requireFailed}
 * reports a refused protocol list (logged; the caller then gives up).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** A failed require() on {@code value}. */
    public static void requireFailed(Object value, String message) {
        Logger.getLogger("OkHttp").warning(message + value);
    }
}
