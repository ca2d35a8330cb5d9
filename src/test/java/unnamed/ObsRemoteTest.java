package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import java.time.Duration;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OBS Remote and Overlays cards with the stand-in cloud's studio (scenes Main, Low bitrate, Offline, Overlays). */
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

    /** Auto-start connects the studio once the server is on; a scene button switches the program; Disconnect and Connect. */
    @Test
    public void autoStartsSwitchesTheSceneDisconnectsAndConnects() throws Exception {
        View content = studio();
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("OBS Remote\nConnected\n[Button] Disconnect\nProgram scene: Main\n[Button] Main\n[Button] Low bitrate"));
        assertTrue(standIn.streamOn());
        Launch.click(content, "Low bitrate");
        Launch.settle(1000);
        assertEquals("Low bitrate", standIn.programScene());
        assertTrue(Launch.describe(content).contains("Program scene: Low bitrate"));
        Launch.click(content, "Disconnect");
        Launch.settle(1000);
        assertTrue(Launch.describe(content).contains("OBS Remote\nOff\n[Button] Connect\n"));
        assertTrue(obsSocketsClosed());
        Launch.click(content, "Connect");
        Launch.settle(2000);
        assertTrue(Launch.describe(content).contains("OBS Remote\nConnected\n"));
    }

    /** Connected by hand, the overlays are read; one added through the form is listed with its details, then removed (confirmed). */
    @Test
    public void addsAnOverlayAndListsIt() throws Exception {
        View content = studio();
        Launch.click(content, "Disconnect");
        Launch.settle(1000);
        Launch.click(content, "Connect");
        Launch.settle(2000);
        assertTrue(Launch.describe(content).contains("No overlays yet."));
        Launch.click(content, "Add overlay");
        Launch.settle(500);
        assertTrue(Launch.describe(content).contains("[Field] 800\n[Field] 600\n"));
        Launch.click(content, "Overlays");
        Launch.settle(100);
        List<EditText> fields = Launch.views(content, EditText.class);
        String[] values = {"Clock", "https://overlay.example/clock", "20", "10", "", "400", "100"};
        for (int i = 0; i < values.length; i++) {
            fields.get(fields.size() - values.length + i).setText(values[i]);
            Launch.settle(100);
        }
        Launch.click(content, "Save");
        Launch.settle(2000);
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Overlay \"Clock\" added to Overlays."));
        assertTrue(screen, screen.contains("Clock") && screen.contains("https://overlay.example/clock") && screen.contains("400×100\nPosition\nTop left · 20, 10"));
        Launch.click(content, "Remove");
        Launch.settle(300);
        Launch.click(content, "Remove");
        Launch.settle(2000);
        assertTrue(Launch.describe(content).contains("No overlays yet."));
    }

    /** An OBS that never says Hello: after 20 s the studio is lost with "Studio connection failed.". */
    @Test
    public void aSilentStudioFailsAfterTheHandshakeTimeout() throws Exception {
        standIn.setObsSilent(true);
        View content = studio();
        assertTrue(Launch.describe(content).contains("OBS Remote\nConnecting\n"));
        // The 20 s handshake timeout runs on the sync's own clock, not the looper's: wait for it in real time.
        waitUntil(content, true, "OBS Remote\nLost");
        String screen = Launch.describe(content);
        assertTrue(screen, screen.contains("Studio connection failed.") && screen.contains("OBS Remote\nLost\n[Button] Connect\n"));
    }

    /** A plan without Cloud Studio: the studio is disconnected, its cards go and the quick controls show the upsell. */
    @Test
    public void losingTheStudioPlanDisconnects() throws Exception {
        View content = studio();
        standIn.setPlan("Basic", 1);
        waitUntil(content, false, "OBS Remote");
        String screen = Launch.describe(content);
        assertFalse(screen, screen.contains("OBS Remote"));
        assertTrue(screen, screen.contains("Your plan doesn't include Cloud Studio."));
        assertTrue(obsSocketsClosed());
    }

    /** The plan watch: a ticket refused after 60 s ends the studio with the upsell, and the plan is read again. */
    @Test
    public void thePlanWatchEndsTheStudioWhenTheTicketIsRefused() {
        boolean[] upsell = {false};
        StudioSessionManager manager = new StudioSessionManager(cont -> new CallRejected(RejectReason.Forbidden, 403, null),
                CoroutineScopeKt.MainScope(), (ticket, autoStart) -> null, () -> upsell[0] = true);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> manager.watchPlan(new SessionHandle(false), cont));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(upsell[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(upsell[0]);
        assertEquals("Your plan doesn't include Cloud Studio.", manager.getStateView().getValue().error.message);
        assertEquals(StudioConnectionPhase.Off, manager.getStateView().getValue().connectionPhase);
    }

    /** Runs the looper until {@code text} is shown (or gone), for at most 40 s of real time: the stand-in's times are real. */
    private static void waitUntil(View content, boolean shown, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end
                && Launch.describe(content).contains(text) != shown; ) {
            Launch.settle(1000);
        }
    }

    /** Whether the stand-in's OBS sockets all close within 10 s of real time (the close handshake is asynchronous). */
    private boolean obsSocketsClosed() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Launch.settle(200)) {
            synchronized (standIn) {
                if (standIn.obsSockets.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Links with a studio plan and starts the server through the quick controls and their confirm dialog. */
    private View studio() throws Exception {
        standIn.setPlan("Studio", 1, CloudStandIn.CLOUD_STUDIO);
        standIn.setTransitionDelay(0);
        View content = Launch.linked(standIn).get().findViewById(android.R.id.content);
        Launch.click(content, "Start server");
        Launch.settle(100);
        Launch.click(content, "Start server");
        Launch.settle(4000);
        return content;
    }
}
