/*
 * Runs ObsEffect.previewPlayer inside a Composer against CloudStandIn's preview endpoints. It
 * checks what the player reports through its onPlaying, onReport and onClose callbacks, which all
 * append to one reports list. setUp links a device over plain HTTP, sets a plan and starts the
 * server. Each test then fetches status, the preflight program path and a preview token, composes
 * the player, and waits on the main looper for reports. The cloud's refuse and drop switches
 * decide which failure the player meets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preview player stand-in against the stand-in cloud, reporting through PlaybackErrorMapper. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPlayerTest {
    private final CloudStandIn cloud = new CloudStandIn();
    private final OkHttpClient http = new OkHttpClient();
    private final List<Object> reports = new ArrayList<>();
    /**
     * Holds the session token from device login. It stays null until setUp obtains it, so the
     * login calls go out without an Authorization header.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        cloud.start();
        cloud.setTransitionDelay(0);
        // Device login by hand: start returns a device code and a user code, approve accepts the
        // user code on the cloud, and token exchanges the device code for the session token.
        JSONObject start = call("POST", "/v1/accounts/device/start", "{\"app\":\"control\",\"channel\":\"beta\",\"version\":\"1.0.0\"}");
        cloud.approve(start.getString("user_code"));
        session = call("POST", "/v1/accounts/device/token", "{\"device_code\":\"" + start.getString("device_code") + "\"}").getString("token");
        cloud.setPlan("Pro", 3, CloudStandIn.PREFLIGHT);
        call("POST", "/v1/accounts/cloud-streaming/server/start", "{}");
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
    }

    /**
     * Sends one JSON request, adding the bearer token once it is known, and parses the response
     * body as a JSON object. Try-with-resources closes the response.
     */
    private JSONObject call(String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(cloud.url() + path);
        if (session != null) {
            request.header("Authorization", "Bearer " + session);
        }
        // A null body string sends no body, which OkHttp requires for GET.
        request.method(method, body == null ? null : RequestBody.create(body, MediaType.get("application/json")));
        try (Response response = http.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Waits on the main looper until the player has reported n times. */
    private void awaitReports(int n) throws InterruptedException {
        // Allows at most 500 rounds of a 10 ms sleep plus a looper idle, about five seconds. The
        // count must then match exactly, so an extra report fails too.
        for (int i = 0; i < 500 && reports.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, reports.size());
    }

    @Test
    public void playsTheProgramThenMapsARefusedTokenToRefused() throws Exception {
        call("GET", "/v1/accounts/cloud-streaming/status", null);
        String path = call("GET", "/v1/accounts/cloud-streaming/preflight", null).getJSONObject("program").getString("path");
        String token = call("POST", "/v1/accounts/cloud-streaming/preview/token", "{}").getString("token");
        String url = cloud.url() + "/v1/accounts/cloud-streaming/preview/" + path + "/index.m3u8";
        // Generation lives in a one-element array so the composed lambda reads its current value
        // on every recomposition.
        int[] generation = {0};
        Function0<Object> onPlaying = () -> reports.add("playing");
        // Each drop is recorded as a two-element array of reason and detail, which the tests
        // unpack by index.
        Function2<Object, Object, Object> onReport = (reason, detail) -> reports.add(new Object[] {reason, detail});
        Function0<Object> onClose = () -> reports.add("closed");
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        composer.setContent((c, changed) -> {
            ObsEffect.previewPlayer(url, generation[0], token, onPlaying, onReport, onClose, null, (Composer) c, 0);
            return Unit.INSTANCE;
        }, null);
        awaitReports(1);
        assertEquals("playing", reports.get(0));

        // A new generation starts a new player, which the cloud now refuses.
        cloud.refusePreview(true);
        // Bumping the generation and recomposing makes previewPlayer start a second player, and
        // the refusing cloud answers that player with a 403.
        generation[0] = 1;
        composer.composeNow();
        awaitReports(2);
        Object[] drop = (Object[]) reports.get(1);
        assertEquals(DropReason.Refused, drop[0]);
        DropDetail detail = (DropDetail) drop[1];
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", detail.code);
        assertEquals(Integer.valueOf(403), detail.httpStatus);
        // Only the prefix of the detail is checked; the full text serves as the failure message.
        assertTrue(detail.detail, detail.detail.startsWith("InvalidResponseCodeException: Response code: 403"));
        composer.dispose();
    }

    @Test
    public void aDroppedResponseIsTransient() throws Exception {
        call("GET", "/v1/accounts/cloud-streaming/status", null);
        String path = call("GET", "/v1/accounts/cloud-streaming/preflight", null).getJSONObject("program").getString("path");
        String token = call("POST", "/v1/accounts/cloud-streaming/preview/token", "{}").getString("token");
        // With dropPreview set, the response is cut off. The player reports that as a connection
        // failure with no HTTP status.
        cloud.dropPreview(true);
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        composer.setContent((c, changed) -> {
            // Here onClose returns null and records nothing, so only playing or drop reports count
            // toward awaitReports.
            ObsEffect.previewPlayer(cloud.url() + "/v1/accounts/cloud-streaming/preview/" + path + "/index.m3u8", 0, token,
                    () -> reports.add("playing"), (reason, detail) -> reports.add(new Object[] {reason, detail}), () -> null,
                    null, (Composer) c, 0);
            return Unit.INSTANCE;
        }, null);
        awaitReports(1);
        Object[] drop = (Object[]) reports.get(0);
        assertEquals(DropReason.Transient, drop[0]);
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", ((DropDetail) drop[1]).code);
        assertNull(((DropDetail) drop[1]).httpStatus);
        composer.dispose();
    }
}
