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
public class OverlaysScreenTest {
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
    public void addsAnOverlayAndListsIt() throws Exception {
        standIn.setPlan("Studio", 1, CloudStandIn.CLOUD_STUDIO);
        standIn.setTransitionDelay(0);
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = app.findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        standIn.approve(standIn.lastUserCode());
        Launch.settle(6000);
        System.out.println("=== A\n" + Launch.describe(content));
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = app.findViewById(android.R.id.content);
        Launch.settle(3000);
        System.out.println("=== B\n" + Launch.describe(content));
        MainActivityTest.button(content, "Start server").performClick();
        Launch.settle(300);
        MainActivityTest.button(content, "Start").performClick();
        Launch.settle(3000);
        MainActivityTest.button(content, "Connect").performClick();
        Launch.settle(3000);
        MainActivityTest.button(content, "Load overlays").performClick();
        Launch.settle(2000);
        System.out.println("=== C\n" + Launch.describe(content));
    }
}
