/*
 * Maps an input to a result using the kind fixed at construction. Kinds 1 and 3–9 parse an
 * ApiResponse body into a model, and 17 maps its status code. Kind 0, kinds 19–28 and the default
 * acknowledge, format, build actions or copy DashboardData. The remaining kinds only null-check
 * and return Unit. Most parsing branches run their work inside try/catch, record any Throwable as
 * a ParseFailure, then turn it into null, so a caller gets null both for broken JSON and for
 * well-formed bodies the branch rejects. The casts and getClass() checks on the argument itself
 * sit outside the try, so a wrong type or a null argument still throws.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function1 whose kind selects either a response-body parser or a state/action mapping. The
 * parsing kinds catch every Throwable and return null instead of throwing.
 */
public final class ResponseParser implements Function1 {
    /**
     * Read only by the switch in invoke. Values 0 to 28 have their own case, and any other byte,
     * including a negative one, reaches the default DashboardData copy.
     */
    public final byte kind;

    public ResponseParser(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Hands the message to Acknowledger with the constant 1 and returns Unit
                // regardless of what that call yields.
                Acknowledger.acknowledge((AckMessage) value, 1);
                return Unit.INSTANCE;
            case 1: {
                ApiResponse response = (ApiResponse) value;
                // getClass() serves only to throw NullPointerException on null. Because it runs
                // before the try, that exception propagates instead of becoming a null result.
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    // The eight getString keys are required: a missing one makes getString throw
                    // JSONException, which the catch turns into a null result. For example, a body
                    // lacking srtla_url yields null. dualirl_url falls back to an empty string,
                    // and ingest_id is read through JsonFields.optNullableString.
                    JSONObject json = new JSONObject(body);
                    String host = json.getString("host");
                    host.getClass();
                    String path = json.getString("path");
                    path.getClass();
                    String user = json.getString("user");
                    user.getClass();
                    String password = json.getString("password");
                    password.getClass();
                    String srtUrl = json.getString("srt_url");
                    srtUrl.getClass();
                    String srtlaUrl = json.getString("srtla_url");
                    srtlaUrl.getClass();
                    String rtmpUrl = json.getString("rtmp_url");
                    rtmpUrl.getClass();
                    String rtmpsUrl = json.getString("rtmps_url");
                    rtmpsUrl.getClass();
                    String dualirlUrl = json.optString("dualirl_url", "");
                    dualirlUrl.getClass();
                    String ingestId = JsonFields.optNullableString(json, "ingest_id");
                    parseResult = new ConnectionDetails(host, path, user, password, srtUrl, srtlaUrl, rtmpUrl,
                            rtmpsUrl, dualirlUrl, ingestId);
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 2:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 3: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    // The required server id is matched against ObsStatus.ALL by id, and the loop
                    // keeps the first match. An id with no match sets the result to null without a
                    // ParseFailure, so a syntactically valid body can still produce null.
                    StringKey stringKey = ObsStatus.KEY;
                    String serverId = json.getString("server");
                    serverId.getClass();
                    stringKey.getClass();
                    Iterator it = ObsStatus.ALL.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (((ObsStatus) found).id.equals(serverId)) {
                            break;
                        }
                    }
                    ObsStatus obsStatus = (ObsStatus) found;
                    if (obsStatus == null) {
                        parseResult = null;
                    } else {
                        // A missing destinations array is treated as empty. Each element must be
                        // an object with an id, otherwise the whole status parse fails and null is
                        // returned.
                        JSONArray destinationArray = json.optJSONArray("destinations");
                        if (destinationArray == null) {
                            destinationArray = new JSONArray();
                        }
                        IntProgression until = IntProgression.until(0, destinationArray.length());
                        ArrayList destinations = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                        Iterator indices = until.iterator();
                        while (((IntProgressionIterator) indices).hasNext) {
                            JSONObject destination = destinationArray.getJSONObject(((IntProgressionIterator) indices).nextInt());
                            String id = destination.getString("id");
                            id.getClass();
                            String name = destination.optString("name", "");
                            name.getClass();
                            // Optional destination fields default to false, an empty string and 0,
                            // and last_error may be absent.
                            boolean enabled = destination.optBoolean("enabled");
                            String state = destination.optString("state", "");
                            state.getClass();
                            int restarts = destination.optInt("restarts");
                            String lastError = JsonFields.optNullableString(destination, "last_error");
                            destinations.add(new DestinationStatus(id, name, enabled, state, restarts,
                                    lastError));
                        }
                        // stream is required: only the exact string on gives true, any other value
                        // gives false, and a missing key throws and fails the parse.
                        boolean streamOn = Intrinsics.areEqual(json.getString("stream"), "on");
                        boolean active = json.optBoolean("active");
                        boolean directMode = json.optBoolean("direct_mode");
                        boolean cleanupRequired = json.optBoolean("unit_cleanup_required");
                        Instant provisioningStartedAt = JsonFields.optInstant(json, "provisioning_started_at");
                        Instant provisionedAt = JsonFields.optInstant(json, "provisioned_at");
                        Instant idleTeardownAt = JsonFields.optInstant(json, "idle_teardown_at");
                        Instant maxLifetimeAt = JsonFields.optInstant(json, "max_lifetime_at");
                        // worker is optional. When present, obs_ready defaults to false and
                        // last_seen_at is read through JsonFields.optInstant.
                        JSONObject workerObject = json.optJSONObject("worker");
                        SchedulePolicy worker;
                        if (workerObject != null) {
                            boolean obsReady = workerObject.optBoolean("obs_ready");
                            Instant lastSeenAt = JsonFields.optInstant(workerObject, "last_seen_at");
                            worker = new SchedulePolicy(obsReady, lastSeenAt);
                        } else {
                            worker = null;
                        }
                        // A provision_failure object is kept only if its kind matches an entry in
                        // FailureKind.ALL. An absent object or an unknown kind leaves
                        // provisionFailure null but does not fail the overall parse.
                        JSONObject failureObject = json.optJSONObject("provision_failure");
                        StartFailure provisionFailure;
                        if (failureObject != null) {
                            StringKey stringKey2 = FailureKind.KEY;
                            String kind = failureObject.optString("kind", "");
                            kind.getClass();
                            stringKey2.getClass();
                            Iterator it3 = FailureKind.ALL.iterator();
                            Object next;
                            while (true) {
                                if (!it3.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = it3.next();
                                if (((FailureKind) next).kind.equals(kind)) {
                                    break;
                                }
                            }
                            FailureKind failureKind = (FailureKind) next;
                            if (failureKind != null) {
                                Instant failedAt = JsonFields.optInstant(failureObject, "at");
                                provisionFailure = new StartFailure(failedAt, failureKind);
                            } else {
                                provisionFailure = null;
                            }
                        } else {
                            provisionFailure = null;
                        }
                        parseResult = new ObsSettings(obsStatus, streamOn, active, directMode, cleanupRequired,
                                provisioningStartedAt, provisionedAt, idleTeardownAt, maxLifetimeAt, destinations, worker,
                                provisionFailure);
                    }
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 4: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    // A RemoteTicket needs both ticket and obs_remote_origin, and the origin must
                    // also pass RemoteTicket.isValidOrigin. Missing either value or failing that
                    // check gives null rather than a ParseFailure.
                    String ticket = JsonFields.optNullableString(json, "ticket");
                    if (ticket != null) {
                        String origin = JsonFields.optNullableString(json, "obs_remote_origin");
                        if (origin != null) {
                            if (!RemoteTicket.isValidOrigin(origin)) {
                                origin = null;
                            }
                            if (origin != null) {
                                parseResult = new RemoteTicket(ticket, origin);
                            } else {
                                parseResult = null;
                            }
                        } else {
                            parseResult = null;
                        }
                    } else {
                        parseResult = null;
                    }
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                // Both a null result and a failed first parse collapse to null here, which sends
                // control to the fallback. This branch therefore never returns null itself.
                RemoteTicket remoteTicket = (RemoteTicket) (parseResult instanceof ParseFailure ? null : parseResult);
                RemoteAccess remoteAccess;
                if (remoteTicket != null) {
                    // A valid ticket takes precedence: studioDisabled is then false without
                    // cloud_streaming_access being read.
                    remoteAccess = new RemoteAccess(remoteTicket, false);
                } else {
                    Object accessResult;
                    try {
                        // The body is parsed a second time for the fallback. Example: a body
                        // holding only cloud_streaming_access with cloud_studio false gives
                        // RemoteAccess(null, true). A ticket without an origin, or a missing
                        // cloud_studio key, gives false instead.
                        JSONObject json = new JSONObject(body);
                        JSONObject access = json.optJSONObject("cloud_streaming_access");
                        // True only when cloud studio access is explicitly switched off and no ticket was sent
                        accessResult = JsonFields.optNullableString(json, "ticket") != null
                                || JsonFields.optNullableString(json, "obs_remote_origin") != null
                                || access == null || !access.has("cloud_studio")
                                || access.getBoolean("cloud_studio") ? Boolean.FALSE : Boolean.TRUE;
                    } catch (Throwable error) {
                        accessResult = new ParseFailure(error);
                    }
                    // Any failure in the second parse counts as studio not disabled.
                    boolean studioDisabled = (Boolean) (accessResult instanceof ParseFailure ? Boolean.FALSE : accessResult);
                    remoteAccess = new RemoteAccess(null, studioDisabled);
                }
                return remoteAccess;
            }
            case 5: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    // size decides the outcome: without it the result is null. With it, getLong
                    // must succeed, and updated_at is read through JsonFields.optInstant.
                    if (json.has("size")) {
                        parseResult = new ObsConfig(JsonFields.optInstant(json, "updated_at"),
                                json.getLong("size"));
                    } else {
                        parseResult = null;
                    }
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 6: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    Instant sampledAt = JsonFields.optInstant(json, "sampled_at");
                    // ingest and program must both be JSON objects. If either is missing or
                    // StreamStats.fromJson throws, the whole sample becomes null. sampled_at goes
                    // through JsonFields.optInstant.
                    JSONObject ingestObject = json.getJSONObject("ingest");
                    ingestObject.getClass();
                    StreamStats ingest = StreamStats.fromJson(ingestObject);
                    JSONObject programObject = json.getJSONObject("program");
                    programObject.getClass();
                    parseResult = new StatusSample(sampledAt, ingest, StreamStats.fromJson(programObject));
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 7: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    // scenes and the four getInt thresholds are required, so any absent one makes
                    // the policy null. instantly_switch_on_recover and output_bitrate_kbps default
                    // to false and 0.
                    JSONObject scenes = json.getJSONObject("scenes");
                    int lowKbps = json.getInt("low_kbps");
                    int offlineKbps = json.getInt("offline_kbps");
                    int rttMs = json.getInt("rtt_ms");
                    int retryAttempts = json.getInt("retry_attempts");
                    boolean switchOnRecover = json.optBoolean("instantly_switch_on_recover");
                    int outputBitrate = json.optInt("output_bitrate_kbps");
                    // All three scene names (normal, low, offline) must be present inside scenes,
                    // or the parse fails.
                    String normalScene = scenes.getString("normal");
                    normalScene.getClass();
                    String lowScene = scenes.getString("low");
                    lowScene.getClass();
                    String offlineScene = scenes.getString("offline");
                    offlineScene.getClass();
                    SceneSet sceneSet = new SceneSet(normalScene, lowScene, offlineScene);
                    parseResult = new NetworkPolicy(lowKbps, offlineKbps, rttMs, retryAttempts, switchOnRecover,
                            outputBitrate, sceneSet);
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 8: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    JSONObject json = new JSONObject(body);
                    JSONArray ingestArray = json.optJSONArray("ingests");
                    if (ingestArray == null) {
                        ingestArray = new JSONArray();
                    }
                    // max_ingests defaults to 1, and any value below 1 is raised to 1: 0 or -3
                    // give 1, while 4 stays 4.
                    int requestedMax = json.optInt("max_ingests", 1);
                    int maxIngests = 1;
                    if (requestedMax >= 1) {
                        maxIngests = requestedMax;
                    }
                    IntProgression until = IntProgression.until(0, ingestArray.length());
                    ArrayList ingests = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                    Iterator it = until.iterator();
                    while (((IntProgressionIterator) it).hasNext) {
                        JSONObject ingestObject = ingestArray.getJSONObject(((IntProgressionIterator) it).nextInt());
                        ingestObject.getClass();
                        // Each array element must be an object, and a throw from Ingest.fromJson
                        // discards the whole list, not just that entry.
                        ingests.add(Ingest.fromJson(ingestObject));
                    }
                    parseResult = new IngestList(maxIngests, ingests);
                } catch (Throwable error) {
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            case 9: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                String body = response.body;
                body.getClass();
                Object parseResult;
                try {
                    // A body that is exactly null after trimming whitespace, for example a
                    // newline-padded null, yields an empty list instead of failing in the
                    // JSONArray constructor. Any other body must be a JSON array.
                    if (Intrinsics.areEqual(StringsKt.trim(body).toString(), "null")) {
                        parseResult = EmptyList.INSTANCE;
                    } else {
                        JSONArray array = new JSONArray(body);
                        IntProgression until = IntProgression.until(0, array.length());
                        ArrayList destinations = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                        Iterator indices = until.iterator();
                        while (((IntProgressionIterator) indices).hasNext) {
                            JSONObject entry = array.getJSONObject(((IntProgressionIterator) indices).nextInt());
                            // A missing advisories array means no advisories. Only id is required
                            // per entry, and the other fields default to empty strings, false or
                            // 0.
                            JSONArray advisoryArray = entry.optJSONArray("advisories");
                            if (advisoryArray == null) {
                                advisoryArray = new JSONArray();
                            }
                            String id = entry.getString("id");
                            id.getClass();
                            String name = entry.optString("name", "");
                            name.getClass();
                            String platform = entry.optString("platform", "");
                            platform.getClass();
                            String url = entry.optString("url", "");
                            url.getClass();
                            boolean enabled = entry.optBoolean("enabled");
                            boolean hasStreamKey = entry.optBoolean("has_stream_key");
                            int maxBitrateKbps = entry.optInt("max_bitrate_kbps");
                            String videoCodec = entry.optString("video_codec", "");
                            videoCodec.getClass();
                            IntProgression advisoryRange = IntProgression.until(0, advisoryArray.length());
                            ArrayList advisories = new ArrayList(CollectionsKt.collectionSizeOrDefault(advisoryRange, 10));
                            Iterator advisoryIndices = advisoryRange.iterator();
                            while (((IntProgressionIterator) advisoryIndices).hasNext) {
                                // Each advisory is read with getString, so an advisory that cannot
                                // be read as a string fails the whole response.
                                advisories.add(advisoryArray.getString(((IntProgressionIterator) advisoryIndices).nextInt()));
                            }
                            destinations.add(new Destination(id, name, platform, url, enabled,
                                    hasStreamKey, maxBitrateKbps, videoCodec, advisories));
                        }
                        parseResult = destinations;
                    }
                } catch (Throwable error) {
                    // A single bad entry, such as one without an id, discards the entire list and
                    // returns null, never a partial list.
                    parseResult = new ParseFailure(error);
                }
                return parseResult instanceof ParseFailure ? null : parseResult;
            }
            // These kinds, like 2 and 18, ignore the body and only reject a null response before
            // returning Unit.
            case 10:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 11:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 12:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 13:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 14:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 15:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 16:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 17: {
                ApiResponse response = (ApiResponse) value;
                response.getClass();
                // Status 202 maps to Disconnecting, and every other code, including error codes,
                // maps to Removed.
                return response.code == 202 ? RemovalState.Disconnecting : RemovalState.Removed;
            }
            case 18:
                ((ApiResponse) value).getClass();
                return Unit.INSTANCE;
            case 19: {
                Instant instant = (Instant) value;
                instant.getClass();
                return StreamingScreens.formatTime(instant);
            }
            case 20: {
                RemovalState removalState = (RemovalState) value;
                removalState.getClass();
                // Unlike kinds 21, 23, 26, 27 and 28, which pass null, this action carries the
                // given RemovalState.
                return ActionNotices.toAction(ActionType.RemoveIngest, removalState);
            }
            case 21:
                ((Unit) value).getClass();
                return ActionNotices.toAction(ActionType.SaveAntiDrop, null);
            case 22: {
                DashboardData data = (DashboardData) value;
                data.getClass();
                // Returns a new DashboardData through copy with the second argument true, whereas
                // kind 25 and the default pass false there. Each kind supplies its own final int
                // argument.
                return DashboardData.copy(data, null, true, false, null, null, null, null, null, null, null, null, null,
                        null, null, 16381);
            }
            case 23:
                ((Unit) value).getClass();
                return ActionNotices.toAction(ActionType.AddIngest, null);
            case 24: {
                DashboardData data = (DashboardData) value;
                data.getClass();
                LoadProgress extraIngests = data.extraIngests;
                LoadReady ready = null;
                // Only a LoadReady state is rebuilt, with its ingest list passed through
                // withIndex(…, 0) and connected kept. Any other state is passed to copy unchanged.
                if (extraIngests instanceof LoadReady) {
                    ready = (LoadReady) extraIngests;
                }
                if (ready != null) {
                    IngestList ingestList = ObsCard.withIndex((IngestList) ready.data, 0);
                    boolean connected = ready.busy;
                    extraIngests = new LoadReady(ingestList, connected);
                }
                // The possibly rebuilt extraIngests is passed as copy's first argument, where
                // kinds 22, 25 and the default pass null.
                return DashboardData.copy(data, extraIngests, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, 16376);
            }
            case 25: {
                DashboardData data = (DashboardData) value;
                data.getClass();
                return DashboardData.copy(data, null, false, false, null, null, null, null, null, null, null, null, null,
                        null, null, 2047);
            }
            case 26:
                ((Unit) value).getClass();
                return ActionNotices.toAction(ActionType.SaveDestination, null);
            case 27:
                ((Unit) value).getClass();
                return ActionNotices.toAction(ActionType.DeleteDestination, null);
            case 28:
                ((Unit) value).getClass();
                return ActionNotices.toAction(ActionType.ResetObsSaved, null);
            // Any kind without its own case casts value to DashboardData, so a different value
            // type throws ClassCastException.
            default:
                return DashboardData.copy((DashboardData) value, null, false, false, null, null, null, null, null, null, null, null,
                        null, null, null, 15359);
        }
    }
}
