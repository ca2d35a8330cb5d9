package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public abstract class RuntimeConfig {
    public static volatile RuntimeSettings instance;
    
    static {
        // Failing to enable the Android logging is printed and swallowed. This lets class
        // initialisation still reach the line that sets instance.
        try {
            for(Map.Entry entry : (Set<Map.Entry>) AndroidLog.knownLoggers.entrySet()) {
                AndroidLog.enableLogging(((String)entry.getKey()), ((String)entry.getValue()));
            }
        }
        catch(RuntimeException e) {
            System.err.println("Possibly running android unit test without robolectric");
            e.printStackTrace();
        }
        catch(UnsatisfiedLinkError e) {
            System.err.println("Possibly running android unit test without robolectric");
            e.printStackTrace();
        }
        // instance is volatile, so other threads see the settings once initialisation finishes.
        instance = new RuntimeSettings();
        Logger.getLogger(okhttp3.OkHttpClient.class.getName());
    }
    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
