package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README "Start"): starts the stand-in cloud, points the app at it, launches
 * MainActivity under Robolectric as a new user and prints the screen's texts and controls. Run with
 * {@code mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false}; not a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        CloudStandIn standIn = new CloudStandIn().start();
        try {
            System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
            Activity activity = launch();
            settle(3000);
            System.out.println("Stand-in cloud: " + standIn.url());
            System.out.print(describe(activity.findViewById(android.R.id.content)));
        } finally {
            System.clearProperty(ApiClient.BASE_PROPERTY);
            standIn.shutdown();
        }
    }

    /**
     * Starts the launcher activity the manifest names. Robolectric takes only the SDK levels from
     * the manifest (without a built APK its package is a default one), so the class is named here.
     */
    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("unnamed.MainActivity");
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Runs the main looper for about {@code millis} of its time, letting answers from the stand-in arrive in between. */
    static void settle(long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** One line per shown text and control, in screen order: text, "[Button] label", "[Field] text", "[Switch on] label"; " (disabled)" after a disabled control. */
    static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            line = "[Field] " + ((EditText) view).getText();
        } else if (view instanceof CompoundButton) {
            CompoundButton toggle = (CompoundButton) view;
            line = "[" + toggle.getClass().getSimpleName() + (toggle.isChecked() ? " on] " : " off] ") + toggle.getText();
        } else if (view instanceof Button) {
            line = "[Button] " + ((Button) view).getText();
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            line = text.length() == 0 ? null : text.toString();
        }
        if (line != null) {
            out.append(line).append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
