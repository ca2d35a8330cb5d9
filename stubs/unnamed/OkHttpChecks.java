package unnamed;

import java.util.logging.Logger;

/** Stand-in for OkHttp's state and argument checks as ObsRemoteConnector makes them: a failed check is logged, and the caller gives up. */
public final class OkHttpChecks {
    private OkHttpChecks() {
    }

    /** A failed check(): the call already ran. */
    public static void checkFailed(String message) {
        Logger.getLogger("OkHttp").warning(message);
    }

    /** A failed require(). */
    public static void requireFailed(String message) {
        Logger.getLogger("OkHttp").warning(message);
    }

    /** A failed require() on {@code value}: a refused protocol list. */
    public static void requireFailed(Object value, String message) {
        Logger.getLogger("OkHttp").warning(message + value);
    }
}
