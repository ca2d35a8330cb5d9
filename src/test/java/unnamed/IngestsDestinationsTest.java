/*
 * Drives MainActivity under Robolectric against a CloudStandIn server started before each test,
 * whose URL is handed to the app through a system property. link sets the server's plan, then
 * launches and links the app. click presses a button, runs the looper for the given time and
 * returns the screen as text. Tests assert on that text and on the server's recorded ingests and
 * destinations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issues 8 and 9 through the app: Ingest connection, Additional Ingests, Destinations. */
@RunWith(RobolectricTestRunner.class)
public class IngestsDestinationsTest {
    /**
     * The text of the Additional Ingests section while it holds none.
     */
    private static final String NO_EXTRA = "Extra Ingests your plan includes.\nNo extra Ingests yet.";
    /**
     * JUnit makes a new instance per test, so each test gets its own server and plan.
     */
    private final CloudStandIn standIn = new CloudStandIn();
    /**
     * Set only by link, so every test must call link before click, set or fields.
     */
    private ActivityController<MainActivity> app;
    private View content;

    @Before
    public void startCloud() throws Exception {
        // Set before any test launches the app, so the app's requests go to this server.
        System.setProperty(ApiClient.BASE_PROPERTY, standIn.start().url());
    }

    @After
    public void stopCloud() throws Exception {
        // Cleared so the URL does not leak into tests that run after this one.
        System.clearProperty(ApiClient.BASE_PROPERTY);
        standIn.shutdown();
    }

    @Test
    public void ingestDetailsAddAndRemove() throws Exception {
        assertTrue(link(3, CloudStandIn.EXTRA_INGESTS).contains(NO_EXTRA));
        // The new Ingest's path starts with in-.
        assertTrue(click("Add an ingest", 3000).contains("Ingest 2\nPath\nin-"));
        String screen = click("Show connection details", 2000);
        // The password is masked until Show is pressed.
        assertTrue(screen, screen.contains("Ingest connection\nHost\n127.0.0.1\nPath\n") && screen.contains("Password\n••••••••\n[Button] Show"));
        // Once shown: a user starting with u, a 16-character lowercase hex password, and the
        // button now reading Hide.
        assertTrue(click("Show", 300).matches("(?s).*\nUser\nu\\w+\nPassword\n[0-9a-f]{16}\n\\[Button\\] Hide\n.*"));
        MainActivityTest.button(content, "SRT").performClick();
        // The SRT button copies a publish URL, read back from the system clipboard.
        ClipboardManager clips = (ClipboardManager) app.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clips.getPrimaryClip().getItemAt(0).getText().toString().startsWith("srt://127.0.0.1:8890?streamid=publish:in-"));
        MainActivityTest.button(content, "Open in Dual IRL Stream").performClick();
        // Robolectric records the intent the button started instead of opening it.
        assertTrue(shadowOf(app.get()).getNextStartedActivity().getDataString().startsWith(standIn.url() + "/ui/ingest/"));
        assertFalse(click("Hide details", 300).contains("Host"));
        click("Add an ingest", 3000);
        // Two extra Ingests now exist on the server.
        assertEquals(2, standIn.extraIngestIds().size());
        standIn.setPlan("Pro", 1, CloudStandIn.EXTRA_INGESTS); // now covers the primary Ingest only
        // The first Remove only opens a confirmation. Launch.click takes the last enabled button
        // with the label, so the next Remove press hits the dialog's button.
        assertTrue(click("Remove", 300).contains("Remove Ingest 3?"));
        screen = click("Remove", 3000);
        assertEquals(1, standIn.extraIngestIds().size());
        // The remaining extra Ingest lies beyond the lowered plan, so its details are withheld but
        // it can still be removed.
        assertTrue(screen, screen.contains("Ingest 2\nYour plan doesn't cover this Ingest's connection details.\n[Button] Remove"));
    }

    @Test
    public void onePlanIngestShowsItsOwnDetails() throws Exception {
        // With a limit of one, only the primary Ingest's section is shown, with the option to add
        // more.
        assertTrue(link(1, CloudStandIn.CLOUD_STUDIO).contains("Ingest connection\n[Button] Show connection details\n[Button] Add an ingest"));
        String screen = click("Show connection details", 2000);
        assertTrue(screen, screen.contains("Ingest connection\nHost\n127.0.0.1\nPath\n") && screen.contains("[Button] Hide details"));
    }

    @Test
    public void failedIngestListOffersRetry() throws Exception {
        // The server now fails the Ingest list request.
        standIn.setIngestListDown(true);
        String screen = link(3, CloudStandIn.EXTRA_INGESTS);
        assertTrue(screen, screen.contains("Additional Ingests\nThe Ingest list is unavailable just now.\n[Button] Try again"));
        standIn.setIngestListDown(false);
        // Retrying once the list is back shows the empty section.
        assertTrue(click("Try again", 4000).contains(NO_EXTRA));
    }

    @Test
    public void withoutExtraIngestsNoSectionEvenOnFailure() throws Exception {
        standIn.setIngestListDown(true);
        String screen = link(3, CloudStandIn.DESTINATIONS);
        // Without the extra-ingests entitlement the section is missing even though its list fails.
        assertFalse(screen, screen.contains("Additional Ingests"));
        assertTrue(screen, screen.contains("Destinations\nNo destinations yet.\n[Button] Add destination"));
    }

    @Test
    public void limitOfOneHidesExtraIngestsAndNoDestinationsWithoutEntitlement() throws Exception {
        String screen = link(1, CloudStandIn.EXTRA_INGESTS);
        // A limit of one hides Additional Ingests despite the entitlement, and without the
        // destinations entitlement there is no Destinations section.
        assertFalse(screen, screen.contains("Additional Ingests") || screen.contains("Destinations\n"));
    }

    @Test
    public void destinationsAddEditRefuseRemove() throws Exception {
        link(2, CloudStandIn.DESTINATIONS);
        click("Add destination", 300);
        set(0, "yt", "YouTube main", "YouTube", "rtmp://a.example/live2", "key1", "60x00");
        click("h264", 300);
        // The fields are ID, name, platform, URL, stream key and bitrate; the saved bitrate shows
        // as 6000 kbps, so the form dropped the x typed into the bitrate field.
        String screen = click("Save destination", 3000);
        assertTrue(screen, screen.contains("YouTube main\nID\nyt\nPlatform\nYouTube\nURL\nrtmp://a.example/live2\nStream key\nset\nMax bitrate\n6000 kbps\nCodec\nh264 (copy)\nEnabled\nyes\nHealth\nidle"));
        click("Add destination", 300);
        set(0, "kick", "", "", "srt://b.example:9000");
        screen = click("Save destination", 3000);
        assertEquals("[yt, kick]", standIn.destinationIds().toString());
        // With empty name and platform, the ID is the heading, the platform row is left out, and
        // an unset key or bitrate shows as a dash.
        assertTrue(screen, screen.contains("kick\nID\nkick\nURL\nsrt://b.example:9000\nStream key\n—\nMax bitrate\n—\nCodec\ncopy"));
        MainActivityTest.button(content, "Edit").performClick();
        Launch.settle(300);
        // In edit mode the ID field cannot be focused, so the ID is not edited.
        assertFalse(fields().get(0).isFocusable());
        assertEquals("6000", fields().get(5).getText().toString());
        set(3, "http://bad");
        // An http URL is refused: the form stays open with the error and nothing is saved.
        screen = click("Save destination", 3000);
        assertTrue(screen, screen.contains("Edit yt") && screen.contains("The URL must start with rtmp://, rtmps:// or srt://.\n[Button] Save"));
        set(1, "YT backup");
        set(3, "rtmps://c.example/app");
        screen = click("Save destination", 3000);
        assertTrue(screen, screen.contains("YT backup\nID\nyt\nPlatform\nYouTube\nURL\nrtmps://c.example/app") && !screen.contains("Edit yt"));
        // The confirmation names kick; as with Remove, the second Delete press hits the dialog's
        // button.
        assertTrue(click("Delete", 300).contains("Remove kick?"));
        click("Delete", 3000);
        assertEquals("[yt]", standIn.destinationIds().toString());
    }

    private String link(int maxIngests, String... entitlements) throws Exception {
        // The plan must be set before launch, since the app reads it while linking.
        standIn.setPlan("Pro", maxIngests, entitlements);
        app = Launch.linked(standIn);
        content = app.get().findViewById(android.R.id.content);
        return Launch.describe(content);
    }

    private String click(String label, long millis) throws Exception {
        // Launch.click throws with the screen text if no enabled button has the label.
        Launch.click(content, label);
        Launch.settle(millis);
        return Launch.describe(content);
    }

    /** Types into the fields from the first-th on, letting the form take each edit before the next. */
    private void set(int first, String... values) throws Exception {
        for (int i = 0; i < values.length; i++) {
            // Fields are found again on each pass, since an edit can redraw the form.
            fields().get(first + i).setText(values[i]);
            Launch.settle(100);
        }
    }

    private List<EditText> fields() {
        // Only visible fields count, in screen order, so indices shift when the form changes.
        return Launch.views(content, EditText.class);
    }
}
