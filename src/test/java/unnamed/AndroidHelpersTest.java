/*
 * Checks three Android-side helpers under Robolectric: DisplayFrameReleaseHelper's vsync sampling
 * and refresh period, the click path from DialogItemClickListener through ChoiceAdapter to
 * ChoiceDialog, and RuntimeConfig's routing of OkHttp's java.util.logging output into the Android
 * log. The first test drives the helper in two ways: it idles the main looper so the Choreographer
 * delivers frame callbacks, and it calls onDisplayChanged directly after changing the shadow
 * display's refresh rate.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    /**
     * The value the helper's vsync fields hold before register and after unregister, as the first
     * test asserts.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void displayFrameReleaseHelperSamplesVsyncAndTheRefreshPeriod() {
        DisplayManager displayManager = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        DisplayFrameReleaseHelper helper = new DisplayFrameReleaseHelper(Choreographer.getInstance(), displayManager);
        helper.register();
        // The period is one second in nanoseconds divided by the default display's refresh rate,
        // truncated to a long.
        assertEquals((long) (1.0E9 / displayManager.getDisplay(0).getRefreshRate()), helper.vsyncDurationNs);
        // Advancing the main looper by 100 ms lets the Choreographer run frame callbacks, so a
        // vsync time gets sampled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(UNSET, helper.sampledVsyncTimeNs);

        shadowOf(displayManager.getDisplay(0)).setRefreshRate(30f);
        // A change reported for display 1 is ignored, so the period stays at the old rate even
        // though display 0 now reports 30 Hz.
        helper.onDisplayChanged(1);
        assertNotEquals(33333333L, helper.vsyncDurationNs);
        helper.onDisplayChanged(0);
        // At 30 Hz, 1e9 / 30 = 33333333.3, which truncates to 33333333.
        assertEquals(33333333L, helper.vsyncDurationNs);

        helper.unregister();
        assertEquals(UNSET, helper.sampledVsyncTimeNs);
        assertEquals(UNSET, helper.vsyncDurationNs);
    }

    @Test
    public void choiceRowClickSelectsItAndDismissesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        PopupWindow popup = new PopupWindow(new TextView(activity), 100, 100);
        // Row 0 starts selected, and each item chosen through the dialog's callback is appended to
        // the list.
        ChoiceAdapter adapter = new ChoiceAdapter(new ChoiceDialog(popup, item -> chosen.add(item)), new Object[] {"Low", "High"}, 0);

        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Clicking row 1 passes "High" to the callback and closes the popup; the listener is given
        // no view.
        new DialogItemClickListener(adapter, 1).onClick(null);
        assertEquals(List.of("High"), chosen);
        assertFalse(popup.isShowing());

        // The row already selected is not chosen again, but the popup still closes.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        new DialogItemClickListener(adapter, 0).onClick(null);
        assertEquals(List.of("High"), chosen);
        assertFalse(popup.isShowing());
    }

    @Test
    public void runtimeConfigSetsThePlatformAndSendsHttpClientLogsToAndroidLog() {
        // Touching the static field initializes RuntimeConfig, which must have happened before the
        // log line below is written.
        assertNotNull(RuntimeConfig.instance);
        Logger.getLogger(okhttp3.OkHttpClient.class.getName()).warning("pool exhausted");
        // The expected record uses the tag "okhttp.OkHttpClient", and java.util.logging's WARNING
        // level maps to Log.WARN.
        assertTrue(ShadowLog.getLogsForTag("okhttp.OkHttpClient").stream()
                .anyMatch(log -> log.type == Log.WARN && log.msg.equals("pool exhausted")));
    }
}
