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
public class IngestFlowTest {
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
        standIn.setPlan("Pro", 3, CloudStandIn.CLOUD_STUDIO, CloudStandIn.EXTRA_INGESTS);
        View content = linked();
        Launch.settle(5000);
        System.out.println("=====\n" + Launch.describe(content));
        MainActivityTest.button(content, "Show details").performClick();
        Launch.settle(3000);
        System.out.println("=====\n" + Launch.describe(content));
    }

    private View linked() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = app.findViewById(android.R.id.content);
        Launch.settle(500);
        MainActivityTest.button(content, "Open the Account tab").performClick();
        Launch.settle(100);
        MainActivityTest.button(content, "Link to Dual IRL account").performClick();
        Launch.settle(1000);
        assertTrue(standIn.approve(Launch.describe(content).split("\n")[1]));
        Launch.settle(6000);
        app.onBackPressed();
        Launch.settle(3000);
        return content;
    }
}
