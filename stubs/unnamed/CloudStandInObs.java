/*
 * An in-memory obs-websocket v5 peer: each accepted socket gets a listener that sends Hello,
 * requires Identify, then runs each op 6 request through handle under the owner's lock and replies
 * with op 7. Unlike OBS, it never sends op 5 events when a scene, input or item changes; changes
 * reach only the owner, through obsChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for OBS behind the cloud's remote socket: an obs-websocket v5 JSON peer (op 0 Hello,
 * 1 Identify, 2 Identified, 6 Request, 7 RequestResponse) holding scenes, inputs and scene items
 * in memory and answering the requests the app sends. CloudStandIn owns one and hands each
 * accepted socket a listener from here; every access holds the stand-in's lock.
 */
final class CloudStandInObs {
    static final class Input {
        String kind;
        JSONObject settings;
        boolean muted;

        Input(String kind, JSONObject settings) {
            this.kind = kind;
            this.settings = settings;
        }
    }

    static final class Item {
        final int id;
        String source;
        boolean enabled = true;
        double positionX;
        double positionY;
        int alignment = 5;

        Item(int id, String source) {
            this.id = id;
            this.source = source;
        }
    }

    /** A scene's items, bottom first: list position = sceneItemIndex. */
    static final class Scene {
        final List<Item> items = new ArrayList<>();
        int nextItemId = 1;
    }

    /** The result of one request: status code 100 is success, others carry a comment. */
    static final class Answer {
        final int code;
        final String comment;
        final JSONObject data;

        Answer(int code, String comment, JSONObject data) {
            this.code = code;
            this.comment = comment;
            this.data = data;
        }
    }

    /** Scenes in OBS's list order, top first. */
    final Map<String, Scene> scenes = new LinkedHashMap<>();
    final Map<String, Input> inputs = new LinkedHashMap<>();
    String programScene;

    private final CloudStandIn owner;

    CloudStandInObs(CloudStandIn owner) throws JSONException {
        this.owner = owner;
        for (String name : new String[] {"Main", "Low bitrate", "Offline", "Overlays"}) {
            scenes.put(name, new Scene());
        }
        inputs.put("Ingest", new Input("ffmpeg_source", new JSONObject().put("is_local_file", false)));
        inputs.put("Offline card", new Input("image_source", new JSONObject()));
        addItem("Main", "Ingest");
        addItem("Low bitrate", "Ingest");
        addItem("Offline", "Offline card");
        programScene = "Main";
    }

    private Item addItem(String scene, String source) {
        Scene s = scenes.get(scene);
        Item item = new Item(s.nextItemId++, source);
        s.items.add(item);
        return item;
    }

    /** The whole collection as JSON, the way the cloud saves it; its length is the saved size. */
    JSONObject toJson() throws JSONException {
        JSONArray sceneArray = new JSONArray();
        for (Map.Entry<String, Scene> scene : scenes.entrySet()) {
            sceneArray.put(new JSONObject().put("name", scene.getKey()).put("items", itemsJson(scene.getValue())));
        }
        JSONArray inputArray = new JSONArray();
        for (Map.Entry<String, Input> input : inputs.entrySet()) {
            inputArray.put(new JSONObject().put("name", input.getKey()).put("kind", input.getValue().kind)
                    .put("settings", input.getValue().settings).put("muted", input.getValue().muted));
        }
        return new JSONObject().put("current_program_scene", programScene).put("scenes", sceneArray)
                .put("inputs", inputArray);
    }

    private JSONArray itemsJson(Scene scene) throws JSONException {
        JSONArray array = new JSONArray();
        for (int index = 0; index < scene.items.size(); index++) {
            Item item = scene.items.get(index);
            Input input = inputs.get(item.source);
            int width = input.settings.optInt("width", 0);
            int height = input.settings.optInt("height", 0);
            // Rotation is fixed at 0 and scale at 1, and the size comes from the input's settings
            // (0 when they hold none), unlike OBS, which reports the item's real transform and the
            // source's real size.
            JSONObject transform = new JSONObject().put("positionX", item.positionX).put("positionY", item.positionY)
                    .put("alignment", item.alignment).put("rotation", 0.0).put("scaleX", 1.0).put("scaleY", 1.0)
                    .put("sourceWidth", width).put("sourceHeight", height).put("width", width).put("height", height);
            array.put(new JSONObject().put("sceneItemId", item.id).put("sceneItemIndex", index)
                    .put("sourceName", item.source).put("sourceType", "OBS_SOURCE_TYPE_INPUT")
                    .put("inputKind", input.kind).put("sceneItemEnabled", item.enabled)
                    .put("sceneItemLocked", false).put("isGroup", false).put("sceneItemTransform", transform));
        }
        return array;
    }

    private static Answer ok(JSONObject data) {
        return new Answer(100, null, data);
    }

    private static Answer fail(int code, String comment) {
        return new Answer(code, comment, null);
    }

    private JSONObject browserDefaults() throws JSONException {
        return new JSONObject().put("url", "https://obsproject.com/browser-source").put("width", 800)
                .put("height", 600).put("fps", 30).put("fps_custom", false).put("reroute_audio", false)
                .put("restart_when_active", false).put("shutdown", false).put("webpage_control_level", 1);
    }

    /** Answers one request; the caller holds the stand-in's lock. */
    Answer handle(String type, JSONObject d) throws JSONException {
        switch (type) {
            case "GetVideoSettings":
                // The output size always equals the base size and the frame rate is fixed at 30/1,
                // unlike OBS, which reports its configured values.
                return ok(new JSONObject().put("baseWidth", owner.canvasWidth).put("baseHeight", owner.canvasHeight)
                        .put("outputWidth", owner.canvasWidth).put("outputHeight", owner.canvasHeight)
                        .put("fpsNumerator", 30).put("fpsDenominator", 1));
            case "GetSceneList": {
                JSONArray array = new JSONArray();
                List<String> names = new ArrayList<>(scenes.keySet());
                // obs-websocket lists scenes bottom first, with sceneIndex counting from the bottom.
                for (int i = names.size() - 1; i >= 0; i--) {
                    array.put(new JSONObject().put("sceneName", names.get(i)).put("sceneIndex", names.size() - 1 - i));
                }
                return ok(new JSONObject().put("currentProgramSceneName", programScene).put("scenes", array));
            }
            case "SetCurrentProgramScene": {
                String scene = d.optString("sceneName", "");
                if (scene.isEmpty()) {
                    return fail(300, "Your request is missing the sceneName field.");
                }
                if (!scenes.containsKey(scene)) {
                    return fail(600, "No source was found by the name of `" + scene + "`.");
                }
                programScene = scene;
                return ok(null);
            }
            case "GetSceneItemList": {
                Scene scene = scenes.get(d.optString("sceneName", ""));
                if (scene == null) {
                    return fail(600, "No scene was found by the name of `" + d.optString("sceneName", "") + "`.");
                }
                return ok(new JSONObject().put("sceneItems", itemsJson(scene)));
            }
            case "GetInputDefaultSettings": {
                String kind = d.optString("inputKind", "");
                if (kind.equals("browser_source")) {
                    // A null default CSS leaves css out, as a studio that doesn't report it.
                    return ok(new JSONObject().put("defaultInputSettings",
                            browserDefaults().put("css", owner.browserDefaultCss)));
                }
                // These two kinds get an empty default object here, unlike OBS, which returns each
                // kind's own defaults.
                if (kind.equals("ffmpeg_source") || kind.equals("image_source")) {
                    return ok(new JSONObject().put("defaultInputSettings", new JSONObject()));
                }
                return fail(400, "The specified input kind is not supported.");
            }
            case "GetInputSettings": {
                Input input = inputs.get(d.optString("inputName", ""));
                if (input == null) {
                    return fail(600, "No source was found by the name of `" + d.optString("inputName", "") + "`.");
                }
                return ok(new JSONObject().put("inputSettings", new JSONObject(input.settings.toString()))
                        .put("inputKind", input.kind));
            }
            case "CreateInput": {
                String sceneName = d.optString("sceneName", "");
                String name = d.optString("inputName", "");
                String kind = d.optString("inputKind", "");
                if (name.isEmpty() || kind.isEmpty()) {
                    return fail(300, "Your request is missing the inputName or inputKind field.");
                }
                if (!scenes.containsKey(sceneName)) {
                    return fail(600, "No scene was found by the name of `" + sceneName + "`.");
                }
                if (inputs.containsKey(name) || scenes.containsKey(name)) {
                    return fail(601, "A source already exists by that input name.");
                }
                JSONObject settings = d.optJSONObject("inputSettings");
                inputs.put(name, new Input(kind, settings != null ? new JSONObject(settings.toString()) : new JSONObject()));
                Item item = addItem(sceneName, name);
                item.enabled = d.optBoolean("sceneItemEnabled", true);
                owner.obsChanged();
                // The UUID is built from the name's hash code, unlike OBS, which returns a real
                // UUID.
                return ok(new JSONObject().put("inputUuid", "uuid-" + name.hashCode()).put("sceneItemId", item.id));
            }
            case "SetInputName": {
                String name = d.optString("inputName", "");
                String newName = d.optString("newInputName", "");
                Input input = inputs.get(name);
                if (input == null) {
                    return fail(600, "No source was found by the name of `" + name + "`.");
                }
                if (newName.isEmpty()) {
                    return fail(300, "Your request is missing the newInputName field.");
                }
                if (inputs.containsKey(newName) || scenes.containsKey(newName)) {
                    return fail(601, "A source already exists by that new input name.");
                }
                Map<String, Input> renamed = new LinkedHashMap<>();
                for (Map.Entry<String, Input> entry : inputs.entrySet()) {
                    renamed.put(entry.getKey().equals(name) ? newName : entry.getKey(), entry.getValue());
                }
                inputs.clear();
                inputs.putAll(renamed);
                for (Scene scene : scenes.values()) {
                    for (Item item : scene.items) {
                        if (item.source.equals(name)) {
                            item.source = newName;
                        }
                    }
                }
                owner.obsChanged();
                return ok(null);
            }
            case "SetInputSettings": {
                Input input = inputs.get(d.optString("inputName", ""));
                JSONObject settings = d.optJSONObject("inputSettings");
                if (input == null) {
                    return fail(600, "No source was found by the name of `" + d.optString("inputName", "") + "`.");
                }
                if (settings == null) {
                    return fail(300, "Your request is missing the inputSettings field.");
                }
                if (d.optBoolean("overlay", true)) {
                    for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        input.settings.put(key, settings.get(key));
                    }
                } else {
                    input.settings = new JSONObject(settings.toString());
                }
                owner.obsChanged();
                return ok(null);
            }
            case "GetInputMute": {
                Input input = inputs.get(d.optString("inputName", ""));
                if (input == null) {
                    return fail(600, "No source was found by the name of `" + d.optString("inputName", "") + "`.");
                }
                return ok(new JSONObject().put("inputMuted", input.muted));
            }
            case "SetInputMute": {
                Input input = inputs.get(d.optString("inputName", ""));
                if (input == null) {
                    return fail(600, "No source was found by the name of `" + d.optString("inputName", "") + "`.");
                }
                if (!d.has("inputMuted")) {
                    return fail(300, "Your request is missing the inputMuted field.");
                }
                input.muted = d.optBoolean("inputMuted");
                owner.obsChanged();
                return ok(null);
            }
            case "RemoveInput": {
                String name = d.optString("inputName", "");
                if (inputs.remove(name) == null) {
                    return fail(600, "No source was found by the name of `" + name + "`.");
                }
                for (Scene scene : scenes.values()) {
                    scene.items.removeIf(item -> item.source.equals(name));
                }
                owner.obsChanged();
                return ok(null);
            }
            case "SetSceneItemEnabled":
            case "SetSceneItemIndex":
            case "SetSceneItemTransform": {
                Scene scene = scenes.get(d.optString("sceneName", ""));
                if (scene == null) {
                    return fail(600, "No scene was found by the name of `" + d.optString("sceneName", "") + "`.");
                }
                Item item = null;
                for (Item candidate : scene.items) {
                    if (candidate.id == d.optInt("sceneItemId", -1)) {
                        item = candidate;
                    }
                }
                if (item == null) {
                    return fail(600, "No scene items were found in the specified scene by that ID.");
                }
                if (type.equals("SetSceneItemEnabled")) {
                    if (!d.has("sceneItemEnabled")) {
                        return fail(300, "Your request is missing the sceneItemEnabled field.");
                    }
                    item.enabled = d.optBoolean("sceneItemEnabled");
                } else if (type.equals("SetSceneItemIndex")) {
                    int index = d.optInt("sceneItemIndex", -1);
                    if (index < 0 || index >= scene.items.size()) {
                        return fail(400, "The field value of sceneItemIndex is out of range.");
                    }
                    scene.items.remove(item);
                    scene.items.add(index, item);
                } else {
                    JSONObject transform = d.optJSONObject("sceneItemTransform");
                    if (transform == null) {
                        return fail(300, "Your request is missing the sceneItemTransform field.");
                    }
                    // Only position and alignment are kept; scale, rotation, crop and the other
                    // transform fields are ignored here, unlike OBS, which applies them.
                    item.positionX = transform.optDouble("positionX", item.positionX);
                    item.positionY = transform.optDouble("positionY", item.positionY);
                    item.alignment = transform.optInt("alignment", item.alignment);
                }
                owner.obsChanged();
                return ok(null);
            }
            case "GetSourceScreenshot": {
                String source = d.optString("sourceName", "");
                if (!scenes.containsKey(source) && !inputs.containsKey(source)) {
                    return fail(600, "No source was found by the name of `" + source + "`.");
                }
                if (!d.optString("imageFormat", "").equals("png")) {
                    return fail(400, "The specified image format is not supported.");
                }
                int width = d.optInt("imageWidth", 0);
                int height = d.optInt("imageHeight", 0);
                if (width == 0 && height == 0) {
                    width = owner.canvasWidth;
                }
                if (width == 0) {
                    width = Math.round(height * (float) owner.canvasWidth / owner.canvasHeight);
                }
                if (height == 0) {
                    height = Math.round(width * (float) owner.canvasHeight / owner.canvasWidth);
                }
                if (width < 8 || width > 4096 || height < 8 || height > 4096) {
                    return fail(400, "The screenshot size must be between 8 and 4096.");
                }
                // The image is a plain grey PNG of the requested size, unlike OBS, which renders
                // the named source.
                String png = Base64.getEncoder().encodeToString(CloudStandInMedia.png(width, height));
                return ok(new JSONObject().put("imageData", "data:image/png;base64," + png));
            }
            case "DualIrlRenewTicket": {
                String ticket = d.optString("ticket", "");
                if (!owner.ticketValid(ticket)) {
                    return fail(400, "The ticket is not valid.");
                }
                return ok(null);
            }
            default:
                return fail(204, "Your request type is not valid.");
        }
    }

    /** A listener for one accepted socket: sends Hello, waits for Identify, then answers requests. */
    WebSocketListener listener() {
        return new WebSocketListener() {
            private boolean identified;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (owner) {
                    owner.obsSockets.add(webSocket);
                    if (owner.obsSilent) {
                        return;
                    }
                }
                webSocket.send("{\"op\": 0, \"d\": {\"obsWebSocketVersion\": \"5.5.0\", \"rpcVersion\": 1}}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (owner) {
                    if (owner.obsSilent) {
                        return;
                    }
                }
                try {
                    answer(webSocket, new JSONObject(text));
                } catch (JSONException e) {
                    webSocket.close(4002, "Unable to decode the message.");
                }
            }

            private void answer(WebSocket webSocket, JSONObject message) throws JSONException {
                int op = message.optInt("op", -1);
                JSONObject d = message.optJSONObject("d");
                if (d == null) {
                    webSocket.close(4003, "Your request is missing the d field.");
                    return;
                }
                if (op == 1) {
                    if (identified) {
                        webSocket.close(4008, "You are already identified.");
                    } else if (d.optInt("rpcVersion", -1) != 1) {
                        webSocket.close(4010, "Only rpcVersion 1 is supported.");
                    } else {
                        identified = true;
                        webSocket.send(new JSONObject().put("op", 2)
                                .put("d", new JSONObject().put("negotiatedRpcVersion", 1)).toString());
                    }
                    return;
                }
                if (!identified) {
                    webSocket.close(4007, "You are not identified.");
                    return;
                }
                // Op 3 (Reidentify) and op 8 (RequestBatch) close the socket with 4006 here,
                // unlike obs-websocket, which accepts both after Identify.
                if (op != 6) {
                    webSocket.close(4006, "The op code is not known.");
                    return;
                }
                String type = d.optString("requestType", "");
                Answer answer;
                synchronized (owner) {
                    JSONObject data = d.optJSONObject("requestData");
                    answer = handle(type, data != null ? data : new JSONObject());
                }
                JSONObject status = new JSONObject().put("result", answer.code == 100).put("code", answer.code);
                if (answer.comment != null) {
                    status.put("comment", answer.comment);
                }
                JSONObject reply = new JSONObject().put("requestType", type).put("requestId", d.opt("requestId"))
                        .put("requestStatus", status);
                if (answer.data != null) {
                    reply.put("responseData", answer.data);
                }
                webSocket.send(new JSONObject().put("op", 7).put("d", reply).toString());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (owner) {
                    owner.obsSockets.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (owner) {
                    owner.obsSockets.remove(webSocket);
                }
            }
        };
    }
}
