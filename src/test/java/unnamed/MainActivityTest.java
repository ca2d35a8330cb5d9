package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CloudStandIn standIn;

    @Before
    public void startCloud() throws Exception {
        standIn = new CloudStandIn().start();
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        // The property is cleared so later tests in the same JVM do not reach a stopped server.
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void aNewUserIsAskedToLinkAndTheLinkOpensTheAccountScreen() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(1000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Cloud Streaming\nLink your account first\n[Button] Open the Account tab\n"));
        assertTrue(screen, screen.contains("Status\nNot linked\n"));

        button(content, "Open the Account tab").performClick();
        Launch.settle(200);
        screen = Launch.describe(content);
        assertTrue(screen, screen.contains("[Button] Link to Dual IRL account"));
        assertFalse(screen, screen.contains("Link your account first"));

        // Back from the account screen must bring back the link prompt.
        app.get().onBackPressed();
        Launch.settle(200);
        assertTrue(Launch.describe(content).contains("Link your account first"));
        app.destroy();
    }

    /**
     * Returns the first button whose text equals label, or null if none does. contentEquals
     * compares the String with the button's CharSequence.
     */
    static Button button(View view, String label) {
        for (Button button : Launch.views(view, Button.class)) {
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }
}
