/*
 * Launches the app under Robolectric against a CloudStandIn server, reached through the
 * ApiClient.BASE_PROPERTY system property, and checks that an account without a plan sees the
 * no-access message.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // Clearing the property keeps later tests from reaching a server that is about to shut
        // down.
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void anAccountWithoutAPlanIsToldItHasNoCloudStreamingAccess() throws Exception {
        String screen = Launch.describe(Launch.linked(standIn).get().findViewById(android.R.id.content));
        assertTrue(screen, screen.contains("Cloud Streaming\nNo Cloud Streaming access\nThis account doesn't have access"));
    }
}
