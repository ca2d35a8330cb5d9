package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * StateUpdate whose kind selects either a response-body parser or a state/action mapping. The
 * parsing kinds catch every Throwable and return null instead of throwing.
 */
public final class ResponseParser implements StateUpdate {
    public final byte kind;

    public ResponseParser(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 acknowledges the message with argument 1 and returns the unit value.
                Acknowledger.acknowledge((AckMessage) obj, 1);
                return Unit.INSTANCE;
            case 1: {
                ApiResponse responseBody = (ApiResponse) obj;
                // getClass() serves as a null check on the response and its body. A null body
                // throws outside the try and is not turned into null.
                responseBody.getClass();
                String str = responseBody.body;
                str.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // getString throws when a key is missing, so all eight of these fields are
                    // required and any gap makes the result null. dualirl_url defaults to "" and
                    // ingest_id may be null.
                    String string = jSONObject.getString("host");
                    string.getClass();
                    String string2 = jSONObject.getString("path");
                    string2.getClass();
                    String string3 = jSONObject.getString("user");
                    string3.getClass();
                    String string4 = jSONObject.getString("password");
                    string4.getClass();
                    String string5 = jSONObject.getString("srt_url");
                    string5.getClass();
                    String string6 = jSONObject.getString("srtla_url");
                    string6.getClass();
                    String string7 = jSONObject.getString("rtmp_url");
                    string7.getClass();
                    String string8 = jSONObject.getString("rtmps_url");
                    string8.getClass();
                    String optString = jSONObject.optString("dualirl_url", "");
                    optString.getClass();
                    String optNullableString = JsonFields.optNullableString(jSONObject, "ingest_id");
                    parseResult = new ConnectionDetails(string, string2, string3, string4, string5, string6, string7,
                            string8, optString, optNullableString);
                } catch (Throwable th) {
                    parseResult = new ParseFailure(th);
                }
                // A parse failure returns null, not an exception.
                return (ConnectionDetails) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 2:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 3: {
                ApiResponse responseBody2 = (ApiResponse) obj;
                responseBody2.getClass();
                String str3 = responseBody2.body;
                str3.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject2 = new JSONObject(str3);
                    StringKey stringKey = ObsStatus.KEY;
                    String string9 = jSONObject2.getString("server");
                    string9.getClass();
                    stringKey.getClass();
                    // Linear lookup of the server value among ObsStatus.ALL by id. An unknown id
                    // gives null without being counted as a failure.
                    Iterator it = ObsStatus.ALL.iterator();
                    Object obj7;
                    while (true) {
                        if (!it.hasNext()) {
                            obj7 = null;
                            break;
                        }
                        obj7 = it.next();
                        if (((ObsStatus) obj7).id.equals(string9)) {
                            break;
                        }
                    }
                    ObsStatus obsStatus = (ObsStatus) obj7;
                    if (obsStatus == null) {
                        parseResult = null;
                    } else {
                        // A missing destinations array is treated as empty.
                        JSONArray optJSONArray = jSONObject2.optJSONArray("destinations");
                        if (optJSONArray == null) {
                            optJSONArray = new JSONArray();
                        }
                        IntProgression until = IntProgression.until(0, optJSONArray.length());
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                        Iterator it2 = until.iterator();
                        while (((IntProgressionIterator) it2).hasNext) {
                            // Each element must be an object with an id. One malformed destination
                            // makes the whole settings result null.
                            JSONObject jSONObject3 = optJSONArray.getJSONObject(((IntProgressionIterator) it2).nextInt());
                            String string10 = jSONObject3.getString("id");
                            string10.getClass();
                            String optString2 = jSONObject3.optString("name", "");
                            optString2.getClass();
                            // Absent enabled and restarts default to false and 0. Absent name and
                            // state default to "".
                            boolean optBoolean = jSONObject3.optBoolean("enabled");
                            String optString3 = jSONObject3.optString("state", "");
                            optString3.getClass();
                            int restarts = jSONObject3.optInt("restarts");
                            String lastError = JsonFields.optNullableString(jSONObject3, "last_error");
                            arrayList.add(new DestinationStatus(string10, optString2, optBoolean, optString3, restarts,
                                    lastError));
                        }
                        // stream is required (getString throws when it is absent) and is true only
                        // for the exact value "on".
                        boolean streamOn = Intrinsics.areEqual(jSONObject2.getString("stream"), "on");
                        boolean active = jSONObject2.optBoolean("active");
                        boolean directMode = jSONObject2.optBoolean("direct_mode");
                        boolean cleanupRequired = jSONObject2.optBoolean("unit_cleanup_required");
                        Instant provisioningStartedAt = JsonFields.optInstant(jSONObject2, "provisioning_started_at");
                        Instant provisionedAt = JsonFields.optInstant(jSONObject2, "provisioned_at");
                        Instant idleTeardownAt = JsonFields.optInstant(jSONObject2, "idle_teardown_at");
                        Instant maxLifetimeAt = JsonFields.optInstant(jSONObject2, "max_lifetime_at");
                        // worker is optional. When absent, worker is null rather than a default
                        // policy.
                        JSONObject optJSONObject = jSONObject2.optJSONObject("worker");
                        SchedulePolicy worker;
                        if (optJSONObject != null) {
                            boolean obsReady = optJSONObject.optBoolean("obs_ready");
                            Instant lastSeenAt = JsonFields.optInstant(optJSONObject, "last_seen_at");
                            worker = new SchedulePolicy(obsReady, lastSeenAt);
                        } else {
                            worker = null;
                        }
                        JSONObject failureObject = jSONObject2.optJSONObject("provision_failure");
                        StartFailure provisionFailure;
                        if (failureObject != null) {
                            StringKey stringKey2 = FailureKind.KEY;
                            // A missing or unrecognised kind drops only the failure record; the
                            // rest of the settings are still returned.
                            String optString4 = failureObject.optString("kind", "");
                            optString4.getClass();
                            stringKey2.getClass();
                            Iterator it3 = FailureKind.ALL.iterator();
                            Object next;
                            while (true) {
                                if (!it3.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = it3.next();
                                if (((FailureKind) next).kind.equals(optString4)) {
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
                                provisioningStartedAt, provisionedAt, idleTeardownAt, maxLifetimeAt, arrayList, worker,
                                provisionFailure);
                    }
                } catch (Throwable th2) {
                    parseResult = new ParseFailure(th2);
                }
                return (ObsSettings) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 4: {
                ApiResponse responseBody3 = (ApiResponse) obj;
                responseBody3.getClass();
                String str6 = responseBody3.body;
                str6.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject4 = new JSONObject(str6);
                    // A ticket is produced only when both ticket and obs_remote_origin are present
                    // and the origin passes isValidOrigin. Otherwise the result is null.
                    String optNullableString2 = JsonFields.optNullableString(jSONObject4, "ticket");
                    if (optNullableString2 != null) {
                        String optNullableString3 = JsonFields.optNullableString(jSONObject4, "obs_remote_origin");
                        if (optNullableString3 != null) {
                            if (!RemoteTicket.isValidOrigin(optNullableString3)) {
                                optNullableString3 = null;
                            }
                            if (optNullableString3 != null) {
                                parseResult = new RemoteTicket(optNullableString2, optNullableString3);
                            } else {
                                parseResult = null;
                            }
                        } else {
                            parseResult = null;
                        }
                    } else {
                        parseResult = null;
                    }
                } catch (Throwable th3) {
                    parseResult = new ParseFailure(th3);
                }
                RemoteTicket remoteTicket = (RemoteTicket) (parseResult instanceof ParseFailure ? null : parseResult);
                RemoteAccess remoteAccess;
                if (remoteTicket != null) {
                    remoteAccess = new RemoteAccess(remoteTicket, false);
                } else {
                    // Without a ticket, the body is parsed again just to derive the
                    // studio-disabled flag.
                    Object accessResult;
                    try {
                        JSONObject jSONObject5 = new JSONObject(str6);
                        JSONObject optJSONObject2 = jSONObject5.optJSONObject("cloud_streaming_access");
                        // True only when cloud studio access is explicitly switched off and no ticket was sent
                        accessResult = JsonFields.optNullableString(jSONObject5, "ticket") != null
                                || JsonFields.optNullableString(jSONObject5, "obs_remote_origin") != null
                                || optJSONObject2 == null || !optJSONObject2.has("cloud_studio")
                                || optJSONObject2.getBoolean("cloud_studio") ? Boolean.FALSE : Boolean.TRUE;
                    } catch (Throwable th4) {
                        accessResult = new ParseFailure(th4);
                    }
                    // If that second parse fails, studioDisabled falls back to false.
                    boolean studioDisabled = (Boolean) (accessResult instanceof ParseFailure ? Boolean.FALSE : accessResult);
                    remoteAccess = new RemoteAccess(null, studioDisabled);
                }
                return remoteAccess;
            }
            case 5: {
                ApiResponse responseBody4 = (ApiResponse) obj;
                responseBody4.getClass();
                String str9 = responseBody4.body;
                str9.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject6 = new JSONObject(str9);
                    // size is required for a config. Without it the result is null. updated_at is
                    // optional.
                    if (jSONObject6.has("size")) {
                        parseResult = new ObsConfig(JsonFields.optInstant(jSONObject6, "updated_at"),
                                jSONObject6.getLong("size"));
                    } else {
                        parseResult = null;
                    }
                } catch (Throwable th5) {
                    parseResult = new ParseFailure(th5);
                }
                return (ObsConfig) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 6: {
                ApiResponse responseBody5 = (ApiResponse) obj;
                responseBody5.getClass();
                String str10 = responseBody5.body;
                str10.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject7 = new JSONObject(str10);
                    Instant optInstant = JsonFields.optInstant(jSONObject7, "sampled_at");
                    // ingest and program are both required objects. Either one missing makes the
                    // sample null.
                    JSONObject jSONObject8 = jSONObject7.getJSONObject("ingest");
                    jSONObject8.getClass();
                    StreamStats parseConnection = StreamStats.fromJson(jSONObject8);
                    JSONObject jSONObject9 = jSONObject7.getJSONObject("program");
                    jSONObject9.getClass();
                    parseResult = new StatusSample(optInstant, parseConnection, StreamStats.fromJson(jSONObject9));
                } catch (Throwable th6) {
                    parseResult = new ParseFailure(th6);
                }
                return (StatusSample) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 7: {
                ApiResponse responseBody6 = (ApiResponse) obj;
                responseBody6.getClass();
                String str11 = responseBody6.body;
                str11.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject10 = new JSONObject(str11);
                    JSONObject scenes = jSONObject10.getJSONObject("scenes");
                    // These four ints are required, since getInt throws when a value is absent or
                    // non-numeric. The switch flag and output bitrate default to false and 0.
                    int lowKbps = jSONObject10.getInt("low_kbps");
                    int offlineKbps = jSONObject10.getInt("offline_kbps");
                    int rttMs = jSONObject10.getInt("rtt_ms");
                    int retryAttempts = jSONObject10.getInt("retry_attempts");
                    boolean switchOnRecover = jSONObject10.optBoolean("instantly_switch_on_recover");
                    int outputBitrate = jSONObject10.optInt("output_bitrate_kbps");
                    // All three scene names are required.
                    String normalScene = scenes.getString("normal");
                    normalScene.getClass();
                    String lowScene = scenes.getString("low");
                    lowScene.getClass();
                    String offlineScene = scenes.getString("offline");
                    offlineScene.getClass();
                    SceneSet sceneSet = new SceneSet(normalScene, lowScene, offlineScene);
                    parseResult = new NetworkPolicy(lowKbps, offlineKbps, rttMs, retryAttempts, switchOnRecover,
                            outputBitrate, sceneSet);
                } catch (Throwable th7) {
                    parseResult = new ParseFailure(th7);
                }
                return (NetworkPolicy) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 8: {
                ApiResponse responseBody7 = (ApiResponse) obj;
                responseBody7.getClass();
                String str12 = responseBody7.body;
                str12.getClass();
                Object parseResult;
                try {
                    JSONObject jSONObject11 = new JSONObject(str12);
                    JSONArray optJSONArray2 = jSONObject11.optJSONArray("ingests");
                    if (optJSONArray2 == null) {
                        optJSONArray2 = new JSONArray();
                    }
                    // max_ingests defaults to 1 and is clamped to at least 1. For example, 0 or -3
                    // becomes 1, and 4 stays 4.
                    int optInt = jSONObject11.optInt("max_ingests", 1);
                    int maxIngests = 1;
                    if (optInt >= 1) {
                        maxIngests = optInt;
                    }
                    IntProgression until = IntProgression.until(0, optJSONArray2.length());
                    ArrayList ingests = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                    Iterator it = until.iterator();
                    while (((IntProgressionIterator) it).hasNext) {
                        JSONObject ingestObject = optJSONArray2.getJSONObject(((IntProgressionIterator) it).nextInt());
                        ingestObject.getClass();
                        ingests.add(Ingest.fromJson(ingestObject));
                    }
                    parseResult = new IngestList(maxIngests, ingests);
                } catch (Throwable th8) {
                    parseResult = new ParseFailure(th8);
                }
                return (IngestList) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            case 9: {
                ApiResponse responseBody8 = (ApiResponse) obj;
                responseBody8.getClass();
                String str13 = responseBody8.body;
                str13.getClass();
                Object parseResult;
                try {
                    // A body of the literal null (surrounding whitespace ignored) yields an empty
                    // list. The JSONArray constructor would reject it.
                    if (Intrinsics.areEqual(Strings.trim(str13).toString(), "null")) {
                        parseResult = EmptyList.INSTANCE;
                    } else {
                        JSONArray jSONArray = new JSONArray(str13);
                        IntProgression until2 = IntProgression.until(0, jSONArray.length());
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(until2, 10));
                        Iterator it4 = until2.iterator();
                        while (((IntProgressionIterator) it4).hasNext) {
                            JSONObject jSONObject12 = jSONArray.getJSONObject(((IntProgressionIterator) it4).nextInt());
                            // A missing advisories array gives an empty list for that entry. id is
                            // the only required key per entry.
                            JSONArray optJSONArray3 = jSONObject12.optJSONArray("advisories");
                            if (optJSONArray3 == null) {
                                optJSONArray3 = new JSONArray();
                            }
                            String string11 = jSONObject12.getString("id");
                            string11.getClass();
                            String optString5 = jSONObject12.optString("name", "");
                            optString5.getClass();
                            String optString6 = jSONObject12.optString("platform", "");
                            optString6.getClass();
                            String optString7 = jSONObject12.optString("url", "");
                            optString7.getClass();
                            boolean optBoolean2 = jSONObject12.optBoolean("enabled");
                            boolean optBoolean3 = jSONObject12.optBoolean("has_stream_key");
                            int optInt2 = jSONObject12.optInt("max_bitrate_kbps");
                            String optString8 = jSONObject12.optString("video_codec", "");
                            optString8.getClass();
                            IntProgression until3 = IntProgression.until(0, optJSONArray3.length());
                            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(until3, 10));
                            Iterator it5 = until3.iterator();
                            while (((IntProgressionIterator) it5).hasNext) {
                                arrayList4.add(optJSONArray3.getString(((IntProgressionIterator) it5).nextInt()));
                            }
                            arrayList3.add(new Destination(string11, optString5, optString6, optString7, optBoolean2,
                                    optBoolean3, optInt2, optString8, arrayList4));
                        }
                        parseResult = arrayList3;
                    }
                } catch (Throwable th9) {
                    parseResult = new ParseFailure(th9);
                }
                return (List) (parseResult instanceof ParseFailure ? null : parseResult);
            }
            // Kinds 2 and 10 to 16 and 18 only null-check the body and return the unit value.
            case 10:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 11:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 12:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 13:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 14:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 15:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 16:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 17: {
                ApiResponse responseBody9 = (ApiResponse) obj;
                responseBody9.getClass();
                // Status 202 means Disconnecting; every other status code means Removed.
                return responseBody9.code == 202 ? RemovalState.Disconnecting : RemovalState.Removed;
            }
            case 18:
                ((ApiResponse) obj).getClass();
                return Unit.INSTANCE;
            case 19: {
                Instant instant = (Instant) obj;
                instant.getClass();
                return StreamingScreens.formatTime(instant);
            }
            case 20: {
                RemovalState removalState = (RemovalState) obj;
                removalState.getClass();
                return ActionNotices.toAction(ActionType.RemoveIngest, removalState);
            }
            case 21:
                ((Unit) obj).getClass();
                return ActionNotices.toAction(ActionType.SaveAntiDrop, null);
            case 22: {
                DashboardData obsState = (DashboardData) obj;
                obsState.getClass();
                return DashboardData.copy(obsState, null, true, false, null, null, null, null, null, null, null, null, null,
                        null, null, 16381);
            }
            case 23:
                ((Unit) obj).getClass();
                return ActionNotices.toAction(ActionType.AddIngest, null);
            case 24: {
                DashboardData obsState2 = (DashboardData) obj;
                obsState2.getClass();
                LoadProgress connectionState = obsState2.extraIngests;
                LoadReady connectionReady = null;
                // Only a LoadReady state is rebuilt, with its ingest list passed through
                // withIndex(…, 0) and connected kept. Any other state is passed to copy unchanged.
                if (connectionState instanceof LoadReady) {
                    connectionReady = (LoadReady) connectionState;
                }
                if (connectionReady != null) {
                    IngestList ingestList = ObsCard.withIndex((IngestList) connectionReady.data, 0);
                    boolean connected = connectionReady.busy;
                    connectionState = new LoadReady(ingestList, connected);
                }
                return DashboardData.copy(obsState2, connectionState, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, 16376);
            }
            case 25: {
                DashboardData obsState3 = (DashboardData) obj;
                obsState3.getClass();
                return DashboardData.copy(obsState3, null, false, false, null, null, null, null, null, null, null, null, null,
                        null, null, 2047);
            }
            case 26:
                ((Unit) obj).getClass();
                return ActionNotices.toAction(ActionType.SaveDestination, null);
            case 27:
                ((Unit) obj).getClass();
                return ActionNotices.toAction(ActionType.DeleteDestination, null);
            case 28:
                ((Unit) obj).getClass();
                return ActionNotices.toAction(ActionType.ResetObsSaved, null);
            default:
                return DashboardData.copy((DashboardData) obj, null, false, false, null, null, null, null, null, null, null, null,
                        null, null, null, 15359);
        }
    }
}
