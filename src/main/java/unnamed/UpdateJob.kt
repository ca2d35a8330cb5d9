package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The update check that "Check for updates" launches (SideEffectTask variant 4): asks the cloud for
 * the current app version (GET /v1/app/version) and hands [updater] true when it is newer than the
 * app's own ([AppInfo]), false when it is not. A check that gets no usable answer changes nothing.
 */
class UpdateJob(
    private val updater: (Any?) -> Any?,
    completion: ContinuationParam?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            ApiClient().execute(ApiRequest(HttpMethod.GET, "/v1/app/version", null, null))
        } catch (e: IOException) {
            return
        }
        if (response.code !in 200..299) return
        val latest = JSONObject(response.body).optString("version")
        updater.invoke(AppInfo().isOlderThan(latest))
    }
}
