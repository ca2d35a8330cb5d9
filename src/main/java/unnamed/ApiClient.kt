package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The HTTP client of the cloud API: sends [ApiRequest]s below [baseUrl] over OkHttp.
 */
class ApiClient(
    baseUrl: String = configuredBase(),
    @JvmField val http: OkHttpClient = OkHttpClient(),
) {
    /** The API base without a trailing '/', so a path starting with '/' joins it with one slash. */
    @JvmField
    val baseUrl: String = baseUrl.trimEnd('/')

    /**
     * Sends [request] and returns the status and body. Throws IOException when no answer comes;
     * cancelling the coroutine cancels the call.
     */
    suspend fun execute(request: ApiRequest): ApiResponse {
        val builder = Request.Builder().url(baseUrl + request.path)
        if (request.token != null) {
            builder.header("Authorization", "Bearer " + request.token)
        }
        val body = request.body
        when (request.method) {
            HttpMethod.GET -> builder.get()
            HttpMethod.DELETE -> if (body == null) builder.delete() else builder.delete(body.toRequestBody(JSON))
            else -> builder.method(request.method.name, (body ?: "").toRequestBody(JSON))
        }
        val call = http.newCall(builder.build())
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val answer = try {
                        response.use { ApiResponse(it.body?.string() ?: "", it.code) }
                    } catch (e: IOException) {
                        cont.resumeWithException(e)
                        return
                    }
                    cont.resume(answer)
                }
            })
        }
    }

    companion object {
        /** The system property that holds the API base URL. */
        const val BASE_PROPERTY = "cloud.api.base"

        /** The base used when the property is not set (a placeholder host). */
        const val DEFAULT_BASE = "https://api.example"

        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The API base URL the app is set to use, without a trailing '/'. */
        @JvmStatic
        fun configuredBase(): String = (System.getProperty(BASE_PROPERTY) ?: DEFAULT_BASE).trimEnd('/')
    }
}
