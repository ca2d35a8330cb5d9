package unnamed;

import java.util.logging.Logger;

/**
 * Stand-in for OkHttp's argument checks as ObsRemoteConnector makes them: an instance is the
 * "no events" EventListener factory, and {@code c} reports a refused protocol list (logged; the
 * caller then gives up).
 */
public final class ErrorReporter {
    public ErrorReporter() {
    }

    public static void c(Object value, String message) {
        Logger.getLogger("OkHttp").warning(message + value);
    }
}
