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

@RunWith(RobolectricTestRunner.class)
public class AntiDropSectionTest {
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
        standIn.setPlan("Pro", 2, CloudStandIn.ANTI_DROP, CloudStandIn.CLOUD_STUDIO);
        ActivityController<MainActivity> app = link();
        app.pause().stop().destroy();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(3000);
        System.out.println("=====\n" + Launch.describe(content));
    }

    private ActivityController<MainActivity> link() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View content = app.get().findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        assertTrue(standIn.approve(Launch.describe(content).split("\n")[1]));
        Launch.settle(6000);
        return app;
    }
}
