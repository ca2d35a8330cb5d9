/*
 * Drives MainActivity against a CloudStandIn server through the Launch helpers. Each test sets the
 * server's plan and entitlements, links and launches the app, edits fields or clicks buttons, and
 * lets time pass with Launch.settle. It then reads the screen as text from Launch.describe, or
 * reads the server's stored state. The base URL system property is set before each test and
 * cleared after it, so every ApiClient the app builds talks to the server started for that test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dashboard's Anti-Drop section (load, edit, save) and the Preflight section (stats, Ingest preview), through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AntiDropPreflightTest {
    private CloudStandIn standIn;

    @Before
    public void startCloud() throws Exception {
        // Each test gets its own server, so plans and saved settings do not carry over between
        // tests.
        standIn = new CloudStandIn().start();
        // ApiClient's no-argument constructor reads this property, so the app's calls go to this
        // server.
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.url());
    }

    @After
    public void stopCloud() throws Exception {
        // The property is cleared so a later test does not start with a base URL that points at a
        // stopped server.
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void antiDropSettingsAreEditedSavedAndKeptOverARestart() throws Exception {
        standIn.setPlan("Pro", 2, CloudStandIn.ANTI_DROP);
        ActivityController<MainActivity> app = Launch.linked(standIn);
        View content = app.get().findViewById(android.R.id.content);
        // 2500 is the low-bitrate value the server holds before any edit.
        assertEquals("2500", field(content, "Low bitrate (kbps)").getText().toString());
        field(content, "Low bitrate (kbps)").setText("3000");
        field(content, "Retry attempts").setText("7");
        // Lets work posted by the text edits run before Save is clicked.
        Launch.settle(200);
        Launch.click(content, "Save");
        Launch.settle(2000);
        assertTrue(Launch.describe(content), Launch.describe(content).contains("Anti-Drop settings saved."));
        // The saved values reach the server's stored Anti-Drop object under the keys low_kbps and
        // retry_attempts.
        assertEquals(3000, standIn.antiDrop().getInt("low_kbps"));
        assertEquals(7, standIn.antiDrop().getInt("retry_attempts"));

        app.pause().stop().destroy();
        // The new activity is built directly rather than through Launch.linked, yet it shows the
        // saved values, so the link and the settings outlast the destroyed activity.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        content = app.get().findViewById(android.R.id.content);
        Launch.settle(4000);
        assertEquals("3000", field(content, "Low bitrate (kbps)").getText().toString());
        assertEquals("7", field(content, "Retry attempts").getText().toString());
    }

    @Test
    public void aRefusedSaveShowsWhyAndKeepsTheCloudsSettings() throws Exception {
        standIn.setPlan("Pro", 2, CloudStandIn.ANTI_DROP);
        View content = Launch.linked(standIn).get().findViewById(android.R.id.content);
        field(content, "Low bitrate (kbps)").setText("3000");
        // Dropping ANTI_DROP from the plan after the screen has loaded makes the server refuse the
        // save.
        standIn.setPlan("Pro", 2);
        Launch.click(content, "Save");
        Launch.settle(2000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("That didn't work\nYour plan doesn't include this."));
        // The refused value never reaches the server, which keeps 2500.
        assertEquals(2500, standIn.antiDrop().getInt("low_kbps"));
    }

    @Test
    public void preflightShowsTheStatsAndTheIngestPreviewPlays() throws Exception {
        // A zero transition delay lets the server's start calls take effect without waiting.
        standIn.setTransitionDelay(0);
        standIn.setPlan("Pro", 2, CloudStandIn.PREFLIGHT, CloudStandIn.EXTRA_INGESTS);
        View content = Launch.linked(standIn).get().findViewById(android.R.id.content);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Receiving\nno\n") && screen.contains("[Button] Show Ingest preview"));
        // The plan lacks ANTI_DROP, so that section is absent.
        assertFalse(screen, screen.contains("Anti-Drop"));
        // Without Cloud Studio the quick controls are blocked: the cloud's own calls start both.
        Launch.post(standIn, "server/start");
        // Both starts are posted to the server directly instead of being clicked in the app.
        Launch.post(standIn, "stream/start");
        assertTrue(standIn.streamOn());
        // After this wait the app has read fresh stats, which show srtla input at 6000 kbps with
        // an H264 track.
        Launch.settle(10500);
        screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Receiving\nyes (srtla)\nBitrate\n6000 kbps\nTracks\nH264"));
        Launch.click(content, "Show Ingest preview");
        Launch.settle(3000);
        screen = Launch.describe(content);
        // Playing: no phase message between the toggle and the note (connecting, reconnecting and unavailable have one).
        assertTrue(screen, screen.contains("[Button] Hide Ingest preview\nThe preview is muted"));

        // Once the server is gone the next reads fail, and the screen keeps the last stats along
        // with a note.
        standIn.shutdown();
        Launch.settle(10500);
        screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Showing the last stats read.") && screen.contains("yes (srtla)"));
    }

    /** The text field whose label (the EditText's hint) is {@code label}. */
    private static EditText field(View view, String label) {
        // Walks every EditText under the view and matches its hint exactly against the label.
        for (EditText field : Launch.views(view, EditText.class)) {
            if (label.contentEquals(field.getHint())) {
                return field;
            }
        }
        // No field has that hint.
        return null;
    }
}
