package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudStatusTest {
    private CloudStandIn standIn;

    @Before
    public void startCloud() throws Exception {
        standIn = new CloudStandIn().start();
        standIn.setTransitionDelay(0);
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void anAccountWithoutAPlanIsToldItHasNoCloudStreamingAccess() throws Exception {
        String screen = Launch.describe(linked());
        assertTrue(screen, screen.contains("Cloud Streaming\nNo Cloud Streaming access\nThis account doesn't have access"));
    }

    private View linked() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = app.findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        assertTrue(standIn.approve(standIn.lastUserCode()));
        Launch.settle(6000);
        app.onBackPressed();
        Launch.settle(4000);
        return content;
    }
}
