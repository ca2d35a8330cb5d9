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
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    /** Launches the app as a new user and links it through the Account tab, approving the code on {@code standIn}; back on the Cloud Streaming screen. */
    static ActivityController<MainActivity> linked(CloudStandIn standIn) throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        settle(1000);
        if (!standIn.approve(standIn.lastUserCode())) {
            throw new AssertionError("no code to approve:\n" + describe(content));
        }
        settle(6000);
        app.get().onBackPressed();
        settle(4000);
        return app;
    }

    /** Clicks the last enabled button labelled {@code label} (a dialog's button comes after the screen's). */
    static void click(View root, String label) {
        Button found = null;
        for (Button button : views(root, Button.class)) {
            if (button.isEnabled() && label.contentEquals(button.getText())) {
                found = button;
            }
        }
        if (found == null) {
            throw new AssertionError("no enabled button " + label + " in:\n" + describe(root));
        }
        found.performClick();
    }

    /** The shown views of {@code type} under {@code root}, in screen order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        views(root, type, out);
        return out;
    }

    private static <T extends View> void views(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Calls the cloud's {@code /v1/accounts/cloud-streaming/<path>} as the linked app, with its session token. */
    static void post(CloudStandIn standIn, String path) throws IOException {
        Request request = new Request.Builder().url(standIn.url() + "/v1/accounts/cloud-streaming/" + path)
                .header("Authorization", "Bearer " + standIn.sessionTokens().iterator().next())
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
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
