/*
 * Each HTTP request reaches the synchronized dispatch method through the MockWebServer dispatcher
 * that start() installs, so requests and the synchronized Java calls never see the in-memory state
 * half-changed. Dispatch first calls advance, so a server start or stop finishes lazily: only on
 * the first request or serverState() query made once transitionDelayMillis has passed since
 * stateChangedAt. Routes under the cloud-streaming prefix need a bearer token still in
 * sessionTokens (else 401) and a set plan (else 404) before cloudStreaming matches the method and
 * path after the prefix. A JSONException anywhere becomes a 400 saying the body could not be read,
 * and an IllegalArgumentException becomes a 400 carrying its message. obsSockets, canvasWidth,
 * canvasHeight, browserDefaultCss and obsSilent have package access so that CloudStandInObs can
 * read them, and that class reports each change back through obsChanged, which resaves the
 * collection's size and time.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app maker's cloud, which can't be had here: the cloud HTTP API, device
 * sign-in, plans and entitlements, OBS behind the remote socket (CloudStandInObs) and the HLS
 * preview (CloudStandInMedia). One local server on 127.0.0.1 with
 * a free port, state in memory. Tests and tries start it, point the app's API base URL at url(),
 * and play the user's or the cloud's other side through the Java calls below (approve, setPlan,
 * setVersion, refusePreview, …). main() runs it on its own and prints its URL.
 *
 * Paths served: POST /v1/accounts/device/start, /v1/accounts/device/token, /v1/accounts/logout;
 * GET /v1/accounts/session, /v1/app/version; under /v1/accounts/cloud-streaming/: GET status,
 * ingest, obs-state, preflight, destinations; GET/POST ingests; DELETE ingests/{id} and
 * obs-state; POST obs-remote/ticket, preview/token, server/start|stop, stream/start|stop;
 * GET/PUT anti-drop; PUT/DELETE destinations/{id}; GET preview/{path}/… (HLS); the socket
 * /v1/cloud-streaming/obs-remote; /ui/… pages; POST /_stub/approve, plan, version, preview.
 */
public final class CloudStandIn {
    public static final String CLOUD_STUDIO = "cloud_studio";
    public static final String EXTRA_INGESTS = "extra_ingests";
    public static final String ANTI_DROP = "anti_drop";
    public static final String DESTINATIONS = "destinations";
    public static final String PREFLIGHT = "preflight";
    private static final List<String> ALL_ENTITLEMENTS =
            Arrays.asList(CLOUD_STUDIO, EXTRA_INGESTS, ANTI_DROP, DESTINATIONS, PREFLIGHT);
    private static final String CS = "/v1/accounts/cloud-streaming/";

    private static final class DeviceCode {
        final String deviceCode;
        final String userCode;
        final long expiresAt;
        boolean approved;

        DeviceCode(String deviceCode, String userCode, long expiresAt) {
            this.deviceCode = deviceCode;
            this.userCode = userCode;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Plan {
        final String name;
        final int maxIngests;
        final Set<String> entitlements;

        Plan(String name, int maxIngests, Set<String> entitlements) {
            this.name = name;
            this.maxIngests = maxIngests;
            this.entitlements = entitlements;
        }
    }

    private static final class Ingest {
        final String id;
        final String name;
        final String path;
        final String user;
        final String password;

        Ingest(String id, String name, String path, String user, String password) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.user = user;
            this.password = password;
        }
    }

    private static final class Destination {
        final String id;
        String name = "";
        String platform = "";
        String url = "";
        String streamKey;
        boolean enabled;
        int maxBitrateKbps;
        String videoCodec = "";

        Destination(String id) {
            this.id = id;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    final List<WebSocket> obsSockets = new ArrayList<>();

    // Sign-in
    private final String accountId = "acct-1001";
    private final String accountEmail = "pilot@example.com";
    private boolean accountClosed;
    private boolean deviceLoginAvailable = true;
    private int installationLimit = 5;
    private int pollIntervalSeconds = 5;
    private int deviceCodeLifetimeSeconds = 600;
    private boolean rateLimitNext;
    private String lastUserCode;
    private final Map<String, DeviceCode> deviceCodes = new HashMap<>();
    private final Set<String> sessionTokens = new HashSet<>();

    // Plan; null is unpaid.
    private Plan plan;

    // Server and stream
    private String serverState = "off";
    private long transitionDelayMillis = 1500;
    private long stateChangedAt;
    private String refuseNextStartKind;
    private Long provisioningStartedAt;
    private Long provisionedAt;
    private Long idleSince;
    private Long lastSeenAt;
    private String failureKind;
    private Long failureAt;
    private boolean streamOn;
    private Long streamSince;

    // Ingests, destinations, anti-drop
    private final Ingest primaryIngest;
    private final String programPath;
    private final List<Ingest> extraIngests = new ArrayList<>();
    private int ingestCounter = 1;
    private final Map<String, Destination> destinations = new LinkedHashMap<>();
    private JSONObject antiDrop;

    // OBS: the running collection; the saved one (size and time, null once deleted), which the
    // cloud writes on every change; tickets
    private CloudStandInObs obs;
    private Long savedObsSize;
    private Long savedObsAt;
    private final Map<String, Long> tickets = new HashMap<>();
    int canvasWidth = 1920;
    int canvasHeight = 1080;
    String browserDefaultCss = "body { background-color: rgba(0, 0, 0, 0); margin: 0px auto; overflow: hidden; }";
    boolean obsSilent;

    // Preview
    private final Set<String> previewTokens = new HashSet<>();
    private boolean refusePreview;
    private boolean dropPreview;

    // Ingest list outage
    private boolean ingestListDown;
    private final Map<String, Map<String, Long>> previewReaders = new HashMap<>();

    // Update check
    private String version = "1.0.0";

    public CloudStandIn() {
        primaryIngest = newIngest("Ingest 1");
        programPath = "out-" + hex(4);
        try {
            antiDrop = new JSONObject()
                    .put("low_kbps", 2500).put("offline_kbps", 500).put("rtt_ms", 2000).put("retry_attempts", 5)
                    .put("instantly_switch_on_recover", false).put("output_bitrate_kbps", 6000)
                    .put("scenes", new JSONObject().put("normal", "Main").put("low", "Low bitrate").put("offline", "Offline"));
            obs = new CloudStandInObs(this);
            saveObs(System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // region Java API

    /** Starts the server on 127.0.0.1 with a free port. */
    public CloudStandIn start() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return CloudStandIn.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The API base URL, without a trailing slash: http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        closeObsSockets(1001, "The cloud went away.");
        server.shutdown();
    }

    /** The user approves the code in a browser. False when no live code matches. */
    public synchronized boolean approve(String userCode) {
        for (DeviceCode code : deviceCodes.values()) {
            if (code.userCode.equalsIgnoreCase(userCode.trim()) && System.currentTimeMillis() < code.expiresAt) {
                code.approved = true;
                return true;
            }
        }
        return false;
    }

    /** The user code of the last device/start, or null. */
    public synchronized String lastUserCode() {
        return lastUserCode;
    }

    /** The next device/start or device/token call answers 429. */
    public synchronized void rateLimitNextDeviceCall() {
        rateLimitNext = true;
    }

    /** Every device code issued so far expires now: device/token answers 400 expired_token. */
    public synchronized void expireDeviceCodes() {
        for (String deviceCode : new ArrayList<>(deviceCodes.keySet())) {
            DeviceCode code = deviceCodes.get(deviceCode);
            DeviceCode expired = new DeviceCode(code.deviceCode, code.userCode, 0);
            expired.approved = code.approved;
            deviceCodes.put(deviceCode, expired);
        }
    }

    /** Closes the account: its tokens are revoked and an approved code is refused with 403. */
    public synchronized void closeAccount() {
        accountClosed = true;
        sessionTokens.clear();
    }

    /** How many linked installations the account may have; one more is refused with 409. */
    public synchronized void setInstallationLimit(int limit) {
        installationLimit = limit;
    }

    /** Off: device/start and device/token answer 501. */
    public synchronized void setDeviceLoginAvailable(boolean available) {
        deviceLoginAvailable = available;
    }

    public synchronized void setPollInterval(int seconds) {
        pollIntervalSeconds = seconds;
    }

    public synchronized void setDeviceCodeLifetime(int seconds) {
        deviceCodeLifetimeSeconds = seconds;
    }

    /** The session tokens issued and not revoked. */
    public synchronized Set<String> sessionTokens() {
        return new HashSet<>(sessionTokens);
    }

    public String accountId() {
        return accountId;
    }

    public String accountEmail() {
        return accountEmail;
    }

    /**
     * Sets the account's plan. maxIngests counts the primary Ingest too. Entitlements are among
     * CLOUD_STUDIO, EXTRA_INGESTS, ANTI_DROP, DESTINATIONS, PREFLIGHT.
     */
    public synchronized void setPlan(String name, int maxIngests, String... entitlements) {
        Set<String> set = new LinkedHashSet<>(Arrays.asList(entitlements));
        if (!ALL_ENTITLEMENTS.containsAll(set)) {
            throw new IllegalArgumentException("Unknown entitlement in " + set);
        }
        plan = new Plan(name, maxIngests, set);
    }

    /** Back to unpaid: no plan, nothing entitled. */
    public synchronized void clearPlan() {
        plan = null;
    }

    /** How long starting and stopping take; 0 completes them at the next request. */
    public synchronized void setTransitionDelay(long millis) {
        transitionDelayMillis = millis;
    }

    /** The next server start fails with this provision failure kind ("no_capacity" or "refused"). */
    public synchronized void refuseNextStart(String kind) {
        refuseNextStartKind = kind;
    }

    /** The server unit is left needing cleanup; a stop cleans it up. */
    public synchronized void setNeedsCleanup() {
        streamOn = false;
        streamSince = null;
        serverState = "needs_cleanup";
        stateChangedAt = System.currentTimeMillis();
        closeObsSockets(1001, "The server needs cleanup.");
    }

    public synchronized String serverState() {
        try {
            advance(System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return serverState;
    }

    public synchronized boolean streamOn() {
        return streamOn;
    }

    /** The OBS program scene. */
    public synchronized String programScene() {
        return obs.programScene;
    }

    /** The running OBS collection: scenes with their items (ids, index, enabled, transform), inputs with settings and mute. */
    public synchronized JSONObject obsState() {
        try {
            return obs.toJson();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OBS's base canvas size (GetVideoSettings); 0 stands for a studio that doesn't report it. */
    public synchronized void setObsCanvas(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    /** The browser source's default CSS (GetInputDefaultSettings); null leaves it out. */
    public synchronized void setObsBrowserDefaultCss(String css) {
        browserDefaultCss = css;
    }

    /** On: the OBS peer accepts the socket but never answers (no Hello, no responses). */
    public synchronized void setObsSilent(boolean silent) {
        obsSilent = silent;
    }

    /** The saved OBS configuration's size, or null when there is none. */
    public synchronized Long savedObsSize() {
        return savedObsSize;
    }

    public synchronized JSONObject antiDrop() {
        try {
            return new JSONObject(antiDrop.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<String> destinationIds() {
        return new ArrayList<>(destinations.keySet());
    }

    public synchronized List<String> extraIngestIds() {
        List<String> ids = new ArrayList<>();
        for (Ingest ingest : extraIngests) {
            ids.add(ingest.id);
        }
        return ids;
    }

    /** On: every preview request is refused with 403, whatever the token. */
    public synchronized void refusePreview(boolean refuse) {
        refusePreview = refuse;
    }

    /** On: preview responses are cut off halfway through the body. */
    public synchronized void dropPreview(boolean drop) {
        dropPreview = drop;
    }

    /** On: GET …/ingests fails with 503, as while the Ingest service is down. */
    public synchronized void setIngestListDown(boolean down) {
        ingestListDown = down;
    }

    /** The current app version that GET /v1/app/version reports. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    // endregion

    public static void main(String[] args) throws Exception {
        CloudStandIn standIn = new CloudStandIn().start();
        System.out.println(standIn.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // region Dispatch

    private synchronized MockResponse dispatch(RecordedRequest request) {
        long now = System.currentTimeMillis();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        try {
            advance(now);
            if (path.equals("/v1/cloud-streaming/obs-remote")) {
                return obsRemote(url, now);
            }
            if (path.startsWith(CS + "preview/") && !path.equals(CS + "preview/token")) {
                return preview(request, url, now);
            }
            if (path.startsWith("/ui/")) {
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<p>Sign-in stand-in. A code is approved with CloudStandIn.approve(code) or"
                                + " POST /_stub/approve {\"user_code\": \"…\"}.</p>");
            }
            switch (method + " " + path) {
                case "POST /v1/accounts/device/start":
                    return deviceStart(body, now);
                case "POST /v1/accounts/device/token":
                    return deviceToken(body, now);
                case "POST /v1/accounts/logout": {
                    String token = bearer(request);
                    if (token == null || !sessionTokens.remove(token)) {
                        return error(401, "The session is not valid.");
                    }
                    return json(200, new JSONObject());
                }
                case "GET /v1/accounts/session":
                    return session(request);
                case "GET /v1/app/version":
                    return json(200, new JSONObject().put("version", version)
                            .put("download_url", "https://app.example/control/#beta-download"));
                case "POST /_stub/approve":
                    return approve(new JSONObject(body).getString("user_code")) ? json(200, new JSONObject())
                            : error(404, "No live code matches.");
                case "POST /_stub/plan": {
                    JSONObject b = new JSONObject(body);
                    if (!b.has("name")) {
                        clearPlan();
                    } else {
                        JSONArray list = b.optJSONArray("entitlements");
                        String[] entitlements = new String[list == null ? 0 : list.length()];
                        for (int i = 0; i < entitlements.length; i++) {
                            entitlements[i] = list.getString(i);
                        }
                        setPlan(b.getString("name"), b.optInt("max_ingests", 1), entitlements);
                    }
                    return json(200, new JSONObject());
                }
                case "POST /_stub/version":
                    setVersion(new JSONObject(body).getString("version"));
                    return json(200, new JSONObject());
                case "POST /_stub/preview": {
                    JSONObject b = new JSONObject(body);
                    refusePreview = b.optBoolean("refuse", refusePreview);
                    dropPreview = b.optBoolean("drop", dropPreview);
                    return json(200, new JSONObject());
                }
                default:
                    break;
            }
            if (path.startsWith(CS)) {
                String token = bearer(request);
                if (token == null || !sessionTokens.contains(token)) {
                    return error(401, "The session is not valid.");
                }
                if (plan == null) {
                    return error(404, "No Cloud Streaming plan.");
                }
                return cloudStreaming(method, url.pathSegments().subList(3, url.pathSegments().size()), body, now);
            }
            return error(404, "No such path.");
        } catch (JSONException e) {
            return error(400, "The request body could not be read.");
        } catch (IllegalArgumentException e) {
            return error(400, e.getMessage());
        }
    }

    private MockResponse cloudStreaming(String method, List<String> segments, String body, long now) throws JSONException {
        String route = method + " " + String.join("/", segments);
        switch (route) {
            case "GET status":
                return json(200, status(now));
            case "GET ingest":
                return json(200, ingestJson(primaryIngest, true));
            case "GET ingests": {
                if (ingestListDown) {
                    return error(503, "The Ingest list is unavailable just now.");
                }
                JSONArray list = new JSONArray();
                for (int i = 0; i < extraIngests.size(); i++) {
                    list.put(ingestJson(extraIngests.get(i), covered(i)));
                }
                return json(200, new JSONObject().put("max_ingests", plan.maxIngests).put("ingests", list));
            }
            case "POST ingests": {
                if (!plan.entitlements.contains(EXTRA_INGESTS)) {
                    return error(403, "Your plan doesn't include additional Ingests.");
                }
                if (1 + extraIngests.size() >= plan.maxIngests) {
                    return error(409, "Your plan allows " + plan.maxIngests + " Ingests.");
                }
                JSONObject b = body.isBlank() ? new JSONObject() : new JSONObject(body);
                Ingest ingest = newIngest(b.optString("name", "Ingest " + ingestCounter));
                extraIngests.add(ingest);
                return json(201, ingestJson(ingest, true));
            }
            case "GET obs-state":
                if (savedObsSize == null) {
                    return error(404, "No saved OBS configuration.");
                }
                return json(200, putTime(new JSONObject().put("size", savedObsSize), "updated_at", savedObsAt));
            case "DELETE obs-state":
                if (savedObsSize == null) {
                    return error(404, "No saved OBS configuration.");
                }
                savedObsSize = null;
                savedObsAt = null;
                return json(200, new JSONObject());
            case "POST obs-remote/ticket": {
                if (!plan.entitlements.contains(CLOUD_STUDIO)) {
                    return json(403, new JSONObject().put("error", "Your plan doesn't include Cloud Studio.")
                            .put("cloud_streaming_access", new JSONObject().put("cloud_studio", false)));
                }
                String ticket = "tkt-" + hex(16);
                tickets.put(ticket, now + 10 * 60_000L);
                return json(200, new JSONObject().put("ticket", ticket).put("obs_remote_origin", url())
                        .put("cloud_streaming_access", new JSONObject().put("cloud_studio", true)));
            }
            case "GET preflight":
                if (!plan.entitlements.contains(PREFLIGHT)) {
                    return error(403, "Your plan doesn't include Preflight.");
                }
                return json(200, putTime(new JSONObject(), "sampled_at", now)
                        .put("ingest", streamStats(primaryIngest.path, streamOn, "srtla", 6000, streamSince, now))
                        .put("program", streamStats(programPath, serverState.equals("on"), null,
                                antiDrop.optInt("output_bitrate_kbps", 6000), provisionedAt, now)));
            case "POST preview/token": {
                if (!plan.entitlements.contains(PREFLIGHT)) {
                    return error(403, "Your plan doesn't include Preflight.");
                }
                String token = "prv-" + hex(16);
                previewTokens.add(token);
                return json(200, new JSONObject().put("token", token));
            }
            case "GET anti-drop":
            case "PUT anti-drop":
                if (!plan.entitlements.contains(ANTI_DROP)) {
                    return error(403, "Your plan doesn't include Anti-Drop.");
                }
                if (method.equals("PUT")) {
                    antiDrop = readAntiDrop(new JSONObject(body));
                }
                return json(200, antiDrop);
            case "GET destinations": {
                JSONArray list = new JSONArray();
                for (Destination destination : destinations.values()) {
                    list.put(destinationJson(destination));
                }
                return json(200, list);
            }
            case "POST server/start":
                if (!serverState.equals("off")) {
                    return error(409, serverState.equals("on") ? "The server is already running."
                            : serverState.equals("needs_cleanup") ? "The server needs cleanup first."
                            : "The server is starting or stopping.");
                }
                serverState = "starting";
                stateChangedAt = now;
                provisioningStartedAt = now;
                return json(202, new JSONObject().put("server", serverState));
            case "POST server/stop":
                if (!serverState.equals("on") && !serverState.equals("needs_cleanup")) {
                    return error(409, serverState.equals("off") ? "There is no server to shut down."
                            : "The server is starting or stopping.");
                }
                streamOn = false;
                streamSince = null;
                serverState = "stopping";
                stateChangedAt = now;
                return json(202, new JSONObject().put("server", serverState));
            case "POST stream/start":
                if (!serverState.equals("on")) {
                    return error(409, "Start the server first.");
                }
                if (streamOn) {
                    return error(409, "The stream is already running.");
                }
                streamOn = true;
                streamSince = now;
                return json(200, new JSONObject().put("stream", "on"));
            case "POST stream/stop":
                if (!streamOn) {
                    return error(409, "The stream isn't running.");
                }
                streamOn = false;
                streamSince = null;
                idleSince = now;
                return json(200, new JSONObject().put("stream", "off"));
            default:
                break;
        }
        if (segments.size() == 2 && segments.get(0).equals("ingests") && method.equals("DELETE")) {
            // While the stream is on, the Ingest's live connection is still being closed: 202.
            boolean removed = extraIngests.removeIf(ingest -> ingest.id.equals(segments.get(1)));
            return removed ? json(streamOn ? 202 : 200, new JSONObject()) : error(404, "No such Ingest.");
        }
        if (segments.size() == 2 && segments.get(0).equals("destinations")) {
            String id = segments.get(1);
            if (method.equals("DELETE")) {
                return destinations.remove(id) != null ? json(200, new JSONObject()) : error(404, "No such destination.");
            }
            if (method.equals("PUT")) {
                if (!plan.entitlements.contains(DESTINATIONS)) {
                    return error(403, "Your plan doesn't include destinations.");
                }
                return saveDestination(id, new JSONObject(body));
            }
        }
        return error(404, "No such path.");
    }

    // endregion

    // region Sign-in

    private MockResponse deviceStart(String body, long now) throws JSONException {
        if (!deviceLoginAvailable) {
            return error(501, "Device sign-in is not available.");
        }
        new JSONObject(body);
        if (rateLimitNext) {
            rateLimitNext = false;
            return error(429, "Too many sign-in attempts.");
        }
        String letters = "BCDFGHJKLMNPQRSTVWXZ";
        StringBuilder userCode = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == 4) {
                userCode.append('-');
            }
            userCode.append(letters.charAt(random.nextInt(letters.length())));
        }
        DeviceCode code = new DeviceCode("dev-" + hex(16), userCode.toString(), now + deviceCodeLifetimeSeconds * 1000L);
        deviceCodes.put(code.deviceCode, code);
        lastUserCode = code.userCode;
        return json(200, new JSONObject().put("device_code", code.deviceCode).put("user_code", code.userCode)
                .put("verification_path", "/ui/device").put("expires_in", deviceCodeLifetimeSeconds)
                .put("interval", pollIntervalSeconds));
    }

    private MockResponse deviceToken(String body, long now) throws JSONException {
        if (!deviceLoginAvailable) {
            return error(501, "Device sign-in is not available.");
        }
        DeviceCode code = deviceCodes.get(new JSONObject(body).getString("device_code"));
        if (code == null) {
            return error(404, "Unknown device code.");
        }
        if (now >= code.expiresAt) {
            deviceCodes.remove(code.deviceCode);
            return error(400, "expired_token");
        }
        if (rateLimitNext) {
            rateLimitNext = false;
            return error(429, "slow_down");
        }
        if (!code.approved) {
            return json(200, new JSONObject().put("status", "pending").put("interval", pollIntervalSeconds));
        }
        if (accountClosed) {
            deviceCodes.remove(code.deviceCode);
            return error(403, "The account is closed.");
        }
        if (sessionTokens.size() >= installationLimit) {
            deviceCodes.remove(code.deviceCode);
            return error(409, "Too many installations are linked to this account.");
        }
        deviceCodes.remove(code.deviceCode);
        String token = "ses-" + hex(24);
        sessionTokens.add(token);
        return json(200, new JSONObject().put("status", "approved").put("token", token)
                .put("account_id", accountId).put("account_name", accountEmail));
    }

    private MockResponse session(RecordedRequest request) throws JSONException {
        String token = bearer(request);
        if (token == null) {
            return error(401, "The session is not valid.");
        }
        if (!sessionTokens.contains(token)) {
            return json(200, new JSONObject().put("valid", false));
        }
        JSONObject access = new JSONObject().put("max_ingests", plan == null ? 0 : plan.maxIngests);
        if (plan != null) {
            access.put("plan", plan.name);
        }
        for (String entitlement : ALL_ENTITLEMENTS) {
            access.put(entitlement, plan != null && plan.entitlements.contains(entitlement));
        }
        return json(200, new JSONObject().put("valid", true)
                .put("account", new JSONObject().put("id", accountId).put("name", accountEmail)
                        .put("email", accountEmail).put("cloud_streaming", plan != null))
                .put("cloud_streaming_access", access));
    }

    private static String bearer(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return header.substring("Bearer ".length()).trim();
    }

    // endregion

    // region Server state

    /** Completes a start or stop once the transition delay has passed. */
    private void advance(long now) throws JSONException {
        if (serverState.equals("on")) {
            lastSeenAt = now;
        }
        if (now - stateChangedAt < transitionDelayMillis) {
            return;
        }
        if (serverState.equals("starting")) {
            stateChangedAt = now;
            if (refuseNextStartKind != null) {
                failureKind = refuseNextStartKind;
                failureAt = now;
                refuseNextStartKind = null;
                serverState = "off";
                provisioningStartedAt = null;
            } else {
                failureKind = null;
                failureAt = null;
                serverState = "on";
                provisionedAt = now;
                idleSince = now;
                lastSeenAt = now;
                if (savedObsSize == null) {
                    // Nothing saved, so OBS starts from a fresh collection.
                    obs = new CloudStandInObs(this);
                }
            }
        } else if (serverState.equals("stopping")) {
            stateChangedAt = now;
            serverState = "off";
            provisioningStartedAt = null;
            provisionedAt = null;
            idleSince = null;
            closeObsSockets(1001, "The server stopped.");
        }
    }

    private JSONObject status(long now) throws JSONException {
        JSONObject status = new JSONObject().put("server", serverState).put("stream", streamOn ? "on" : "off")
                .put("active", !serverState.equals("off")).put("direct_mode", false)
                .put("unit_cleanup_required", serverState.equals("needs_cleanup"));
        putTime(status, "provisioning_started_at", provisioningStartedAt);
        putTime(status, "provisioned_at", provisionedAt);
        if (serverState.equals("on")) {
            putTime(status, "max_lifetime_at", provisionedAt + 12 * 3600_000L);
            if (!streamOn) {
                putTime(status, "idle_teardown_at", idleSince + 30 * 60_000L);
            }
        }
        JSONArray list = new JSONArray();
        for (Destination destination : destinations.values()) {
            JSONObject entry = new JSONObject().put("id", destination.id).put("name", destination.name)
                    .put("enabled", destination.enabled).put("restarts", 0);
            if (!destination.enabled) {
                entry.put("state", "disabled");
            } else if (!streamOn) {
                entry.put("state", "idle");
            } else if (destination.streamKey == null) {
                entry.put("state", "failed").put("last_error", "No stream key is set.");
            } else {
                entry.put("state", "live");
            }
            list.put(entry);
        }
        status.put("destinations", list);
        if (lastSeenAt != null) {
            status.put("worker", putTime(new JSONObject().put("obs_ready", serverState.equals("on")),
                    "last_seen_at", lastSeenAt));
        }
        if (failureKind != null) {
            status.put("provision_failure", putTime(new JSONObject().put("kind", failureKind), "at", failureAt));
        }
        return status;
    }

    // endregion

    // region Ingests, preflight, anti-drop, destinations

    private Ingest newIngest(String name) {
        String id = "ing-" + ingestCounter++;
        return new Ingest(id, name, "in-" + hex(4), "u" + hex(3), hex(8));
    }

    /** Extra Ingest i is covered while the plan has extra Ingests and its limit reaches it. */
    private boolean covered(int i) {
        return plan.entitlements.contains(EXTRA_INGESTS) && i + 1 < plan.maxIngests;
    }

    /** An Ingest's connection details; one the plan doesn't cover has no password or addresses. */
    private JSONObject ingestJson(Ingest ingest, boolean covered) throws JSONException {
        String host = "127.0.0.1";
        String credentials = ingest.path + ":" + ingest.user + ":" + ingest.password;
        String query = "?user=" + ingest.user + "&pass=" + ingest.password;
        return new JSONObject().put("ingest_id", ingest.id).put("id", ingest.id).put("name", ingest.name)
                .put("host", host).put("path", ingest.path).put("user", ingest.user)
                .put("password", covered ? ingest.password : "")
                .put("srt_url", covered ? "srt://" + host + ":8890?streamid=publish:" + credentials : "")
                .put("srtla_url", covered ? "srtla://" + host + ":5000?streamid=publish:" + credentials : "")
                .put("rtmp_url", covered ? "rtmp://" + host + ":1935/" + ingest.path + query : "")
                .put("rtmps_url", covered ? "rtmps://" + host + ":1936/" + ingest.path + query : "")
                .put("dualirl_url", covered ? url() + "/ui/ingest/" + ingest.id : "")
                .put("open_url", covered ? url() + "/ui/ingest/" + ingest.id : "");
    }

    private JSONObject streamStats(String path, boolean receiving, String source, int bitrate, Long since, long now) throws JSONException {
        int readers = 0;
        Map<String, Long> seen = previewReaders.get(path);
        if (seen != null) {
            for (long at : seen.values()) {
                if (now - at < 10_000L) {
                    readers++;
                }
            }
        }
        JSONObject stats = new JSONObject().put("path", path).put("receiving", receiving)
                .put("bitrate_kbps", receiving ? bitrate : 0)
                .put("tracks", receiving ? new JSONArray().put("H264") : new JSONArray()).put("readers", readers);
        if (receiving && source != null) {
            stats.put("source", source);
        }
        return putTime(stats, "since", receiving ? since : null);
    }

    /** Keeps only a body the parser could read: four numbers, three scene names, the optional two. */
    private static JSONObject readAntiDrop(JSONObject b) throws JSONException {
        JSONObject settings = new JSONObject();
        for (String key : new String[] {"low_kbps", "offline_kbps", "rtt_ms", "retry_attempts"}) {
            if (!(b.opt(key) instanceof Number)) {
                throw new IllegalArgumentException(key + " must be a number.");
            }
            settings.put(key, ((Number) b.get(key)).intValue());
        }
        Object instantly = b.opt("instantly_switch_on_recover");
        if (instantly != null && !(instantly instanceof Boolean)) {
            throw new IllegalArgumentException("instantly_switch_on_recover must be true or false.");
        }
        settings.put("instantly_switch_on_recover", Boolean.TRUE.equals(instantly));
        Object output = b.opt("output_bitrate_kbps");
        if (output != null && !(output instanceof Number)) {
            throw new IllegalArgumentException("output_bitrate_kbps must be a number.");
        }
        settings.put("output_bitrate_kbps", output == null ? 0 : ((Number) output).intValue());
        JSONObject scenes = b.getJSONObject("scenes");
        JSONObject kept = new JSONObject();
        for (String key : new String[] {"normal", "low", "offline"}) {
            if (!(scenes.opt(key) instanceof String)) {
                throw new IllegalArgumentException("scenes." + key + " must be a scene name.");
            }
            kept.put(key, scenes.getString(key));
        }
        return settings.put("scenes", kept);
    }

    private MockResponse saveDestination(String id, JSONObject b) throws JSONException {
        if (id.trim().isEmpty()) {
            return error(400, "The ID can't be empty.");
        }
        if (b.has("id") && !b.optString("id").equals(id)) {
            return error(400, "The ID can't be changed.");
        }
        String url = b.optString("url", "").trim();
        if (url.isEmpty()) {
            return error(400, "The URL can't be empty.");
        }
        if (!url.startsWith("rtmp://") && !url.startsWith("rtmps://") && !url.startsWith("srt://")) {
            return error(400, "The URL must start with rtmp://, rtmps:// or srt://.");
        }
        String codec = b.optString("video_codec", "");
        if (!codec.isEmpty() && !codec.equals("h264") && !codec.equals("h265")) {
            return error(400, "The video codec must be h264 or h265.");
        }
        int maxBitrate = b.optInt("max_bitrate_kbps", 0);
        if (maxBitrate < 0) {
            return error(400, "The max bitrate can't be negative.");
        }
        if (codec.equals("h265") && maxBitrate == 0) {
            return error(400, "H.265 is the shared rendition and needs a max bitrate.");
        }
        Destination destination = destinations.computeIfAbsent(id, Destination::new);
        destination.name = b.optString("name", "");
        destination.platform = b.optString("platform", "");
        destination.url = url;
        destination.enabled = b.optBoolean("enabled");
        destination.maxBitrateKbps = maxBitrate;
        destination.videoCodec = codec;
        if (b.has("stream_key")) {
            String key = b.optString("stream_key", "");
            destination.streamKey = key.isEmpty() ? null : key;
        }
        return json(200, destinationJson(destination));
    }

    private static JSONObject destinationJson(Destination destination) throws JSONException {
        JSONArray advisories = new JSONArray();
        if (destination.enabled && destination.streamKey == null) {
            advisories.put("No stream key is set, so the platform may refuse the stream.");
        }
        return new JSONObject().put("id", destination.id).put("name", destination.name)
                .put("platform", destination.platform).put("url", destination.url).put("enabled", destination.enabled)
                .put("has_stream_key", destination.streamKey != null)
                .put("max_bitrate_kbps", destination.maxBitrateKbps).put("video_codec", destination.videoCodec)
                .put("advisories", advisories);
    }

    // endregion

    // region OBS remote

    /** Called by the OBS peer after every change: the cloud saves the collection. */
    void obsChanged() throws JSONException {
        saveObs(System.currentTimeMillis());
    }

    private void saveObs(long now) throws JSONException {
        savedObsSize = (long) obs.toJson().toString().getBytes(StandardCharsets.UTF_8).length;
        savedObsAt = now;
    }

    /** A ticket is good until it expires, while the plan includes Cloud Studio. */
    synchronized boolean ticketValid(String ticket) {
        Long expiresAt = tickets.get(ticket);
        return expiresAt != null && System.currentTimeMillis() < expiresAt && plan != null
                && plan.entitlements.contains(CLOUD_STUDIO);
    }

    private MockResponse obsRemote(HttpUrl url, long now) throws JSONException {
        String ticket = url.queryParameter("ticket");
        if (ticket == null || !ticketValid(ticket)) {
            return error(401, "The ticket is not valid.");
        }
        if (!serverState.equals("on")) {
            return error(503, "The studio is offline.");
        }
        // auto=1: the studio was started for an automatic stream start, so the stream goes on.
        if ("1".equals(url.queryParameter("auto")) && !streamOn) {
            streamOn = true;
            streamSince = now;
        }
        return new MockResponse().withWebSocketUpgrade(obs.listener())
                .setHeader("Sec-WebSocket-Protocol", "obswebsocket.json");
    }

    private void closeObsSockets(int code, String reason) {
        List<WebSocket> open;
        synchronized (this) {
            open = new ArrayList<>(obsSockets);
            obsSockets.clear();
        }
        for (WebSocket socket : open) {
            socket.close(code, reason);
        }
    }

    // endregion

    // region Preview

    private MockResponse preview(RecordedRequest request, HttpUrl url, long now) throws JSONException {
        List<String> segments = url.pathSegments();
        String token = url.queryParameter("token");
        if (token == null) {
            token = bearer(request);
        }
        if (token == null) {
            return error(401, "A preview token is needed.");
        }
        if (refusePreview || !previewTokens.contains(token)) {
            return error(403, "The preview token was refused.");
        }
        String file = segments.get(segments.size() - 1);
        String path = String.join("/", segments.subList(4, segments.size() - 1));
        Long since;
        if (path.equals(primaryIngest.path)) {
            since = streamOn ? streamSince : null;
        } else if (path.equals(programPath)) {
            since = serverState.equals("on") ? provisionedAt : null;
        } else {
            return error(404, "No such preview.");
        }
        if (since == null) {
            return error(404, "Nothing is being received on this path.");
        }
        previewReaders.computeIfAbsent(path, p -> new HashMap<>()).put(token, now);
        MockResponse response;
        if (file.equals("index.m3u8")) {
            String tokenQuery = url.queryParameter("token") != null
                    ? "?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8) : "";
            response = new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                    .setBody(CloudStandInMedia.playlist(now - since, tokenQuery));
        } else if (file.matches("seg-\\d{1,12}\\.ts")) {
            long n = Long.parseLong(file.substring(4, file.length() - 3));
            response = new MockResponse().setHeader("Content-Type", "video/mp2t")
                    .setBody(new Buffer().write(CloudStandInMedia.segment(n)));
        } else {
            return error(404, "No such preview file.");
        }
        if (dropPreview) {
            response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        }
        return response;
    }

    // endregion

    // region Helpers

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(body.toString());
    }

    private static MockResponse error(int code, String message) {
        return json(code, "{\"error\": " + JSONObject.quote(message) + "}");
    }

    /** Times go out as ISO-8601 UTC to the second; a null time leaves the key out. */
    private static JSONObject putTime(JSONObject object, String key, Long millis) throws JSONException {
        if (millis != null) {
            object.put(key, Instant.ofEpochSecond(millis / 1000).toString());
        }
        return object;
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            out.append(String.format(Locale.ROOT, "%02x", b));
        }
        return out.toString();
    }

    // endregion
}
