/*
 * Drives MainActivity's Cloud Streaming screen against a CloudStandIn server: the status card, the
 * server and stream commands, and the saved configuration section. Each test links with chosen
 * entitlements through link. It then acts through confirm, which clicks a screen button and the
 * dialog button of the same label, and checks Launch.describe's text with assertShows, which
 * reports the whole screen on a miss. The server URL goes into ApiClient's base property before
 * each test and is removed after it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Cloud Streaming screen's status card, quick controls and saved OBS configuration, used through MainActivity on the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class CloudServerFlowTest {
    private CloudStandIn standIn;
    private View content;

    @Before
    public void startCloud() throws Exception {
        standIn = new CloudStandIn().start();
        // A zero delay makes server and stream changes take effect at once.
        standIn.setTransitionDelay(0);
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    private void link(String... entitlements) throws Exception {
        // Sets the plan before launching, so the app reads these entitlements when it links.
        standIn.setPlan("Pro", 2, entitlements);
        content = Launch.linked(standIn).get().findViewById(android.R.id.content);
    }

    /** Clicks the screen's button, then the dialog's confirm button of the same label, and waits for the next polls. */
    private String confirm(String command) throws Exception {
        Launch.click(content, command);
        // The short settle lets the confirm dialog appear before the second click looks for its
        // button.
        Launch.settle(200);
        Launch.click(content, command);
        // The longer settle covers the command and the status polls that follow it.
        Launch.settle(4000);
        return Launch.describe(content);
    }

    private static void assertShows(String screen, String... lines) {
        for (String line : lines) {
            assertTrue(line + " in:\n" + screen, screen.contains(line));
        }
    }

    @Test
    public void commandsMoveTheServerAndStreamAndAFailedPollKeepsTheLastStatus() throws Exception {
        link(CloudStandIn.CLOUD_STUDIO);
        // Before any command the server is off, so stopping the server and starting the stream are
        // disabled, each with its reason shown below the button.
        assertShows(Launch.describe(content), "Status\nServer off\nOffline\n", "[Button] Stop server (disabled)\nThere is no server to shut down.\n",
                "[Button] Start stream (disabled)\nStart the server first.\n");
        // The server comes on, and auto-start starts the stream once OBS is ready.
        assertShows(confirm("Start server"), "Status\nServer on\nLive\n", "Server up since\n", "[Button] Start server (disabled)\nThe server is already running.\n",
                "[Button] Start stream (disabled)\nThe stream is already running.\n");
        // The server's own stream flag confirms that auto-start ran.
        assertTrue(standIn.streamOn());
        assertShows(confirm("Stop stream"), "[Button] Stop stream (disabled)\nThe stream isn't running.\n");
        assertFalse(standIn.streamOn());
        assertShows(confirm("Start stream"), "Server on\nLive\n");
        assertTrue(standIn.streamOn());

        // A command the cloud refuses shows its message.
        standIn.setNeedsCleanup();
        // The settle lets a poll pick up the cleanup status before the command is tried.
        Launch.settle(4000);
        // The refused start shows the server's message above the status card.
        assertShows(confirm("Start server"), "That didn't work\nThe server needs cleanup first.\nStatus\nServer needs cleanup\n");

        standIn.shutdown();
        Launch.settle(4000);
        // With the server gone, the screen keeps the last status read and notes that the cloud
        // could not be reached.
        assertShows(Launch.describe(content), "Cloud Streaming\nShowing the last status read. Castpoint could not be reached just now.\n",
                "Status\nServer needs cleanup\n");
        // A command that gets no answer reports that the cloud is unreachable.
        assertShows(confirm("Stop server"), "That didn't work\nThe cloud could not be reached.\n");
    }

    @Test
    public void theSavedObsConfigurationShowsAndIsReset() throws Exception {
        link(CloudStandIn.CLOUD_STUDIO);
        // The size shown is the byte count the server has stored.
        assertShows(Launch.describe(content), "OBS configuration\nSize\n" + standIn.savedObsSize() + " bytes\nSaved at\n");
        String screen = confirm("Reset");
        assertShows(screen, "Done\nSaved OBS configuration reset.\n[Button] Dismiss\n");
        assertFalse(screen, screen.contains("Saved at"));
        // The reset removed the stored configuration from the server.
        assertTrue(standIn.savedObsSize() == null);
        Launch.click(content, "Dismiss");
        Launch.settle(200);
        // Dismiss removes the success notice.
        assertFalse(Launch.describe(content).contains("Saved OBS configuration reset."));
    }

    @Test
    public void withoutCloudStudioThereIsNoObsSection() throws Exception {
        link(CloudStandIn.EXTRA_INGESTS);
        String screen = Launch.describe(content);
        // Without CLOUD_STUDIO the status card still shows, and a plan note replaces the
        // configuration section.
        assertShows(screen, "Server off\n", "Your plan doesn't include Cloud Studio.\n");
        assertFalse(screen, screen.contains("OBS configuration"));
    }
}
