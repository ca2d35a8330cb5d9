package unnamed;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Stand-in for the HTTP client's Android log bridge: the java.util.logging loggers that OkHttp
 * writes to, each with the Android log tag it goes to, and enabling one, so that its records reach
 * android.util.Log.
 */
public final class AndroidLog {
    /** Logger name to Android log tag. */
    public static final Map knownLoggers = new LinkedHashMap<String, String>();

    /** The enabled loggers, held so that their level and handler are not collected with them. */
    private static final Set<Logger> enabled = new CopyOnWriteArraySet<>();

    static {
        knownLoggers.put("okhttp3", "OkHttp");
        knownLoggers.put(okhttp3.OkHttpClient.class.getName(), "okhttp.OkHttpClient");
    }

    private AndroidLog() {
    }

    /** Sends the logger's records to the tag: debug records too when the tag is loggable at DEBUG. */
    public static void enableLogging(String loggerName, String tag) {
        Logger logger = Logger.getLogger(loggerName);
        if (!enabled.add(logger)) {
            return;
        }
        logger.setUseParentHandlers(false);
        logger.setLevel(Log.isLoggable(tag, Log.DEBUG) ? Level.FINE : Level.INFO);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                int level = record.getLevel().intValue();
                int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
                        : level >= Level.WARNING.intValue() ? Log.WARN
                        : level >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
                String message = record.getMessage();
                if (record.getThrown() != null) {
                    message = message + "\n" + Log.getStackTraceString(record.getThrown());
                }
                Log.println(priority, tag, message);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }
}
