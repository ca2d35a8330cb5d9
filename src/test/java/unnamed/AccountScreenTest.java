/*
 * Drives MainActivity's Account tab under Robolectric against a CloudStandIn server. One test
 * links by device code, approves that code on the server, checks that the link survives an
 * activity restart, then unlinks. The other cancels while approval is pending. Launch.settle
 * pauses between UI steps so that asynchronous work finishes before the screen text is read.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    private CloudStandIn standIn;

    @Before
    public void startCloud() throws Exception {
        standIn = new CloudStandIn().start();
        // Set before any activity is built, so the app's ApiClient calls reach the CloudStandIn
        // URL.
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        // Clearing the property keeps this base URL out of later tests.
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void linksByDeviceCodeKeepsTheLinkOverARestartAndUnlinks() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = openAccountTab(app);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Waiting for approval. The code is valid for about 10 minutes."));
        // The code is taken as the second line of the described screen, so exactly one line must
        // come before it.
        String code = screen.split("\n")[1];
        assertTrue(standIn.approve(code));
        // The longer settle gives the app time to pick up the approval before the account details
        // are checked.
        Launch.settle(6000);
        screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Email\npilot@example.com\nAccount ID\nacct-1001\n[Button] Unlink this app"));
        app.pause().stop().destroy();

        // A new activity must show the same account ID, so the link has to outlive the destroyed
        // activity.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        content = openAccountTab(app);
        assertTrue(Launch.describe(content).contains("Account ID\nacct-1001"));
        MainActivityTest.button(content, "Unlink this app").performClick();
        Launch.settle(100);
        // This second click, on the Unlink button brought up by the first, completes the unlink.
        MainActivityTest.button(content, "Unlink").performClick();
        Launch.settle(1000);
        screen = Launch.describe(content);
        assertTrue(screen, screen.contains("[Button] Link to Dual IRL account"));
        assertFalse(screen, screen.contains("acct-1001"));
    }

    @Test
    public void cancelWhileWaitingLeavesTheAppNotLinked() throws Exception {
        View content = openAccountTab(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        MainActivityTest.button(content, "Cancel").performClick();
        Launch.settle(100);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("[Button] Link to Dual IRL account"));
        assertFalse(screen, screen.contains("Waiting for approval"));
    }

    /**
     * Waits for the first screen to settle, opens the Account tab and returns the root content
     * view that the tests search and describe.
     */
    private static View openAccountTab(ActivityController<MainActivity> app) throws InterruptedException {
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        return content;
    }
}
