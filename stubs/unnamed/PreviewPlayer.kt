package unnamed

import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stand-in for the app's preview player (Media3 HLS with the preview token): it fetches the
 * playlist and its first segment with the token as a bearer header, runs the segment through the
 * MPEG-TS extractor, and reports: [onPlaying] once a segment gives tracks, or [onDrop] with the
 * drop reason and detail (401/403 refused, other 4xx or an unreadable segment unplayable, the rest
 * transient). It shows a plain placeholder.
 */
object PreviewPlayer {
    private val http by lazy { OkHttpClient() }

    /** The player composable: restarts whenever the URL, generation or token changes. */
    @JvmStatic
    fun show(url: String, generation: Int, token: String, onPlaying: Function0<*>, onDrop: Function2<Any?, Any?, Any?>, onClose: Function0<*>,
             modifier: Modifier?, composer: Composer, changed: Int) {
        val node = composer.beginNode(-1781342977, LayoutNode.IMAGE)
        node.text = "Preview"
        node.modifier = modifier ?: EmptyModifier.INSTANCE
        composer.endNode()
        val effect = object : ComposeContent {
            override fun invoke(scope: Any?, continuation: Any?): Any? {
                val body: suspend () -> Unit = {
                    val drop = play(url, token)
                    if (drop == null) onPlaying.invoke() else onDrop.invoke(drop.first, drop.second)
                }
                @Suppress("UNCHECKED_CAST")
                return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
            }
        }
        ObsEffect.launchEffect2(url + "#" + generation, token, effect, composer)
    }

    /** Plays the start of the stream; null when it plays, else the drop's reason and detail. */
    suspend fun play(url: String, token: String): Pair<DropReason, DropDetail>? = withContext(Dispatchers.IO) {
        try {
            val playlist = fetch(url, token)
            val first = playlist.decodeToString().lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() && !it.startsWith("#") }
                ?: return@withContext DropReason.Unplayable to DropDetail("ERROR_CODE_PARSING_MANIFEST_MALFORMED", null, "no segment in the playlist")
            val segment = fetch(java.net.URI(url).resolve(first).toString(), token)
            val extractor = TsExtractor(2, null, TimeAdjuster(0), PayloadReaderFactory())
            val input = StreamInput(segment)
            if (!extractor.sniff(input)) {
                return@withContext DropReason.Unplayable to DropDetail("ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED", null, "not an MPEG-TS segment")
            }
            val sink = SampleQueues()
            extractor.init(sink)
            while (extractor.read(input) != -1) {
            }
            if (sink.tracks.isEmpty()) DropReason.Unplayable to DropDetail("ERROR_CODE_PARSING_CONTAINER_MALFORMED", null, "no tracks") else null
        } catch (e: HttpFailure) {
            val reason = when {
                e.status == 401 || e.status == 403 -> DropReason.Refused
                e.status in 400..499 -> DropReason.Unplayable
                else -> DropReason.Transient
            }
            reason to DropDetail("ERROR_CODE_IO_BAD_HTTP_STATUS", e.status, e.message)
        } catch (e: IOException) {
            DropReason.Transient to DropDetail("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", null, e.toString().take(200))
        } catch (e: ParseFailure) {
            DropReason.Unplayable to DropDetail("ERROR_CODE_PARSING_CONTAINER_MALFORMED", null, e.message)
        }
    }

    private class HttpFailure(val status: Int, message: String) : IOException(message)

    private fun fetch(url: String, token: String): ByteArray {
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpFailure(response.code, "HTTP " + response.code)
            return response.body?.bytes() ?: ByteArray(0)
        }
    }
}
