package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Pending (issue 9): after linking with the DESTINATIONS plan the dashboard shows no Destinations section and
// no "Add destination" button (status lists "Destinations configured: none"); why was not found before the deadline.
@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {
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

    @Test
    public void explore() throws Exception {
        standIn.setPlan("Pro", 2, CloudStandIn.DESTINATIONS);
        View content = linked();
        System.out.println("=====\n" + Launch.describe(content));
        MainActivityTest.button(content, "Add destination").performClick();
        Launch.settle(300);
        System.out.println("=====\n" + Launch.describe(content));
    }

    private View linked() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        standIn.approve(standIn.lastUserCode());
        Launch.settle(6000);
        app.get().onBackPressed();
        Launch.settle(2000);
        return content;
    }
}
