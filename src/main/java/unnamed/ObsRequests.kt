package unnamed

import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * OBS requests the app makes.
 *
 * Wraps basic OBS requests that get data, list scenes and items, and set one
 * thing. Each throws ObsRequestException if OBS says no or the answer is bad.
 */
class ObsRequests(
    private val client: StudioSocket,
) {
    /**
     * Missing or zero base sizes read as 0, and then the method returns null instead of a canvas
     * with no area.
     */
    suspend fun getVideoSettings(): CanvasSize? {
        val data = callRequest("GetVideoSettings", null)
        val baseWidth = data.optInt("baseWidth", 0)
        val baseHeight = data.optInt("baseHeight", 0)

        return if (baseWidth > 0 && baseHeight > 0) CanvasSize(baseWidth, baseHeight) else null
    }

    /** Get OBS's default browser source settings. */
    suspend fun getInputDefaultSettings(): BrowserSourceSettings {
        val data = callRequest(
            "GetInputDefaultSettings",
            JSONObject().put("inputKind", "browser_source"),
        )
        // If OBS leaves out defaultInputSettings, parseBrowserSettings gets null and every field
        // comes back null.
        return parseBrowserSettings(data.optJSONObject("defaultInputSettings"))
    }

    /** Get a source's current browser settings. */
    suspend fun getInputSettings(inputName: String): BrowserSourceSettings {
        val data = callRequest("GetInputSettings", JSONObject().put("inputName", inputName))
        return parseBrowserSettings(data.optJSONObject("inputSettings"))
    }

    /** Create a named browser source in one scene, with the given settings; returns its scene item ID. */
    suspend fun createInput(
        scene: String,
        input: String,
        settings: InputSettings,
    ): Int {
        val data = callRequest(
            "CreateInput",
            JSONObject()
                .put("sceneName", scene)
                .put("inputName", input)
                .put("inputKind", "browser_source")
                .put("inputSettings", settings.toJson()),
        )
        // optInt gives 0 when sceneItemId is missing, so 0 here means OBS sent no ID.
        return data.optInt("sceneItemId")
    }

    /** Read whether one source is muted. */
    suspend fun getInputMute(input: String): Boolean {
        val data = callRequest("GetInputMute", JSONObject().put("inputName", input))
        // A missing inputMuted field reads as not muted.
        return data.optBoolean("inputMuted", false)
    }

    /** Remove a named source. */
    suspend fun removeInput(input: String) {
        callRequest("RemoveInput", JSONObject().put("inputName", input))
    }

    /** Rename a source. */
    suspend fun setInputName(oldName: String, newName: String) {
        callRequest(
            "SetInputName",
            JSONObject()
                .put("inputName", oldName)
                .put("newInputName", newName),
        )
    }

    /** Send OBS a fresh Dual IRL ticket. */
    suspend fun renewDualIrlTicket(ticket: String) {
        callRequest("DualIrlRenewTicket", JSONObject().put("ticket", ticket))
    }

    /** Read the items one scene holds. */
    suspend fun getSceneItemList(scene: String): List<SceneItem> {
        // IDs and names come from the list; transform stays on the item.
        val data = callRequest("GetSceneItemList", JSONObject().put("sceneName", scene))
        // A missing sceneItems array gives an empty list. Entries that are not objects are
        // dropped, so this list can be shorter than OBS's.
        val items = toJsonList(data.optJSONArray("sceneItems"))
        return items.map { item ->
            val transform = item.optJSONObject("sceneItemTransform")
            SceneItem(
                id = item.optInt("sceneItemId"),
                name = item.optString("sourceName"),
                inputKind = item.optString("inputKind").takeIf { it.isNotEmpty() },
                enabled = item.optBoolean("sceneItemEnabled", true),
                index = item.optInt("sceneItemIndex", 0),
                transform = ObsTransform(
                    transform?.optDouble("positionX", 0.0) ?: 0.0,
                    transform?.optDouble("positionY", 0.0) ?: 0.0,
                    transform?.optInt("alignment", 5) ?: 5,
                ),
            )
        }
    }

    /** Read every scene, in reverse of OBS's order, and the live one. */
    suspend fun getSceneList(): SceneListResult {
        val data = callRequest("GetSceneList", null)
        // Empty scene names are skipped; the list is reversed before it is returned.
        val scenes =
            toJsonList(data.optJSONArray("scenes")).map { it.optString("sceneName") }.filter {
                it.isNotEmpty()
            }

        // An empty or missing current scene name becomes null rather than an empty string.
        return SceneListResult(
            current = data.optString("currentProgramSceneName").takeIf { it.isNotEmpty() },
            scenes = scenes.reversed(),
        )
    }

    /** Send one source its settings, replacing only the fields we set. */
    suspend fun setInputSettings(
        input: String,
        settings: InputSettings,
    ) {
        // With overlay set, OBS updates only the fields we send, so the source keeps the rest.
        callRequest(
            "SetInputSettings",
            JSONObject()
                .put("inputName", input)
                .put("inputSettings", settings.toJson())
                .put("overlay", true),
        )
    }

    /** Switch OBS to the named program scene. */
    suspend fun setCurrentProgramScene(scene: String) {
        callRequest("SetCurrentProgramScene", JSONObject().put("sceneName", scene))
    }

    /** Mute or unmute one source. */
    suspend fun setInputMute(
        input: String,
        muted: Boolean,
    ) {
        callRequest(
            "SetInputMute",
            JSONObject()
                .put("inputName", input)
                .put("inputMuted", muted),
        )
    }

    /** Show or hide one source item by its scene and item ID. */
    suspend fun setSceneItemEnabled(
        scene: String,
        item: Int,
        enabled: Boolean,
    ) {
        callRequest(
            "SetSceneItemEnabled",
            JSONObject()
                .put("sceneName", scene)
                .put("sceneItemId", item)
                .put("sceneItemEnabled", enabled),
        )
    }

    /** Move one scene item to an exact list position. */
    suspend fun setSceneItemIndex(
        scene: String,
        item: Int,
        index: Int,
    ) {
        callRequest(
            "SetSceneItemIndex",
            JSONObject()
                .put("sceneName", scene)
                .put("sceneItemId", item)
                .put("sceneItemIndex", index),
        )
    }

    /** Set an item's position and alignment. */
    suspend fun setSceneItemTransform(
        scene: String,
        item: Int,
        transform: ObsTransform,
    ) {
        // Only alignment and position are sent.
        val fields =
            JSONObject()
                .put("alignment", transform.alignment)
                .put("positionX", transform.positionX)
                .put("positionY", transform.positionY)
        callRequest(
            "SetSceneItemTransform",
            JSONObject()
                .put("sceneName", scene)
                .put("sceneItemId", item)
                .put("sceneItemTransform", fields),
        )
    }

    /** Take a picture of a source now, as a PNG at the given width. */
    suspend fun getSourceScreenshot(
        input: String,
        width: Int,
    ): ByteArray {
        // OBS sends the picture as a base64 PNG data URL.
        val data =
            callRequest(
                "GetSourceScreenshot",
                JSONObject()
                    .put("sourceName", input)
                    .put("imageFormat", "png")
                    .put("imageWidth", width),
            )
        val dataUrl = data.optString("imageData")
        // optString gives an empty string when imageData is missing, so a missing picture and a
        // non-PNG one both fail here.
        if (!dataUrl.startsWith("data:image/png;base64,")) {
            throw ObsRequestException("GetSourceScreenshot", "OBS sent no picture.")
        }
        // We drop the data URL prefix and decode the rest back into the raw file.
        return try {
            // The basic decoder takes no line breaks or characters outside the base64 alphabet.
            // Any of these throws IllegalArgumentException.
            Base64.getDecoder().decode(dataUrl.substring("data:image/png;base64,".length))
        } catch (error: IllegalArgumentException) {
            // The decoder's own message is not kept. Callers only learn that the picture was
            // unreadable.
            throw ObsRequestException(
                "GetSourceScreenshot",
                "OBS sent a picture that could not be read.",
            )
        }
    }

    /**
     * Every request goes through here. A false status result throws with OBS's own comment, so
     * callers never see the data of a failed request.
     */
    private suspend fun callRequest(
        type: String,
        data: JSONObject?,
    ): JSONObject {
        val resp = client.sendRequest(type, data)
        // The status is checked before the data is used, so a failed call never returns partial
        // data.
        if (!resp.status.result) {
            throw ObsRequestException(type, resp.status.comment)
        }
        return resp.data
    }

    companion object {
        /** Read a browser-source setting bag, keeping only the fields OBS sent. */
        internal fun parseBrowserSettings(settings: JSONObject?): BrowserSourceSettings =
            BrowserSourceSettings(
                url = settings?.takeIf { it.has("url") }?.optString("url"),
                width = settings?.takeIf { it.has("width") }?.optInt("width"),
                height = settings?.takeIf { it.has("height") }?.optInt("height"),
                css = settings?.takeIf { it.has("css") }?.optString("css"),
            )

        /** Read a list of JSON objects, skipping anything that is not one. */
        private fun toJsonList(array: JSONArray?): List<JSONObject> {
            // A null array gives an empty list, not an error.
            if (array == null) return emptyList()
            // optJSONObject gives null for entries that are not objects, and mapNotNull drops them
            // while keeping the order.
            return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
        }
    }
}
