package unnamed

import org.json.JSONObject

/** The studio's base canvas in pixels. */
data class CanvasSize(@JvmField val width: Int, @JvmField val height: Int)

/** A browser source's settings as OBS reports them; a field OBS left out is null. */
data class BrowserSourceSettings(
    @JvmField val url: String?,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val css: String?,
)

/** The browser-source settings the app sends: page [source] at [width]×[height], with [css] when set. */
data class InputSettings(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val source: String,
    @JvmField val css: String?,
) {
    /** OBS's inputSettings object: url, width, height, and css only when set. */
    fun toJson(): JSONObject {
        val json = JSONObject()
            .put("url", source)
            .put("width", width)
            .put("height", height)
        if (css != null) {
            json.put("css", css)
        }
        return json
    }
}

/** One item of a scene as GetSceneItemList reports it. */
data class SceneItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val inputKind: String?,
    @JvmField val enabled: Boolean,
    @JvmField val index: Int,
    @JvmField val transform: ObsTransform,
)

/** The studio's scenes and its program scene ([current], null when OBS named none). */
data class SceneListResult(@JvmField val current: String?, @JvmField val scenes: List<String>)
