package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Media3's Util helpers that the first-commit files call. */
public final class MediaUtil {
    private MediaUtil() {
    }

    /** A handler on the current thread's looper, or on the main looper when the thread has none. */
    public static Handler createHandlerForCurrentOrMainLooper(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** The short keys of bundled fields: the value in base 36. */
    public static String intToStringMaxRadix(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }

    /** Refuses a negative value. */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }
}
