package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Parked: after linking with setPlan("Studio", 1, CLOUD_STUDIO) the Cloud Streaming screen still shows
// "Server off", "[Button] Start server (disabled)" and "Your plan doesn't include Cloud Studio." under each
// quick control, and no OBS Remote section, so the studio can't be reached yet (plan/entitlement read, not checked).
@RunWith(RobolectricTestRunner.class)
public class ObsRemoteTest {
    private CloudStandIn standIn;

    @Before
    public void startCloud() throws Exception {
        standIn = new CloudStandIn().start();
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    /** Draft (not yet run): plan with Cloud Studio, server on, Connect, scene names, switch, disconnect. */
    @Test
    public void connectsSwitchesTheSceneAndDisconnects() throws Exception {
        View content = studioOn();
        MainActivityTest.button(content, "Connect").performClick();
        Launch.settle(3000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Low bitrate") && screen.contains("Offline") && screen.contains("Overlays"));
        MainActivityTest.button(content, "Low bitrate").performClick();
        Launch.settle(2000);
        assertEquals("Low bitrate", standIn.programScene());
        MainActivityTest.button(content, "Disconnect").performClick();
        Launch.settle(1000);
        assertTrue(Launch.describe(content).contains("[Button] Connect"));
    }

    @Test
    public void aSilentStudioTimesOut() throws Exception {
        View content = studioOn();
        standIn.setObsSilent(true);
        MainActivityTest.button(content, "Connect").performClick();
        Launch.settle(30000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Studio connection failed.") || screen.contains("The studio did not answer."));
    }

    @Test
    public void losingThePlanShowsTheUpsellAfterTheWatch() throws Exception {
        View content = studioOn();
        MainActivityTest.button(content, "Connect").performClick();
        Launch.settle(3000);
        standIn.clearPlan();
        Launch.settle(61000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Your plan doesn't include Cloud Studio."));
    }

    private View studioOn() throws Exception {
        View content = linked();
        MainActivityTest.button(content, "Start server").performClick();
        Launch.settle(500);
        if (MainActivityTest.button(content, "Start") != null) {
            MainActivityTest.button(content, "Start").performClick();
        }
        Launch.settle(5000);
        assertEquals("on", standIn.serverState());
        return content;
    }

    private View linked() throws Exception {
        standIn.setPlan("Studio", 1, CloudStandIn.CLOUD_STUDIO);
        standIn.setTransitionDelay(0);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        assertTrue(standIn.approve(standIn.lastUserCode()));
        Launch.settle(6000);
        app.get().onBackPressed();
        Launch.settle(1000);
        return content;
    }
}
