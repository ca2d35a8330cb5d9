package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

// The app's cloud calls. Each one goes through StreamUtils.callApi, so this file joins the build
// together with StreamUtils.kt.

/**
 * Sends [request] and maps the answer as [StreamUtils.callApi] does, reading a 2xx body as a JSON
 * object for [parse]. An empty 2xx body is not parsed and gives [CallOk] with Unit.
 */
suspend fun <T> ApiClient.requestJson(request: ApiRequest, parse: (JSONObject) -> T): CallResult =
    StreamUtils.callApi(this, request, JsonBodyParser(parse)) as CallResult

/** Hands a response body, read as a JSON object, to the caller's parser. */
private class JsonBodyParser<T>(private val parse: (JSONObject) -> T) : Function1<Any?, Any?> {
    override fun invoke(response: Any?): Any? {
        val body = (response as ApiResponse).body
        return if (body.isBlank()) Unit else parse(JSONObject(body))
    }
}

/**
 * Sends [method] [path] with [body] as this executor's session: without a signed-in session the
 * call is [CallSkipped], and a 401 reports the token as rejected to the session.
 */
suspend fun RequestExecutor.request(method: HttpMethod, path: String, body: String?, parse: (Any?) -> Any?): CallResult {
    val tokens = session
    var token: String? = null
    if (tokens != null) {
        token = tokens.currentSessionToken() ?: return CallSkipped
    }
    val result = StreamUtils.callApi(apiClient, ApiRequest(method, path, body, token), parse) as CallResult
    if (result is CallUnauthorized && tokens != null && token != null) {
        tokens.onSessionRejected(token)
    }
    return result
}

/**
 * The compiled call form of [request] without a body, as the cloud actions make it: runs on
 * [cont] and returns the result, or COROUTINE_SUSPENDED and resumes [cont] with it later.
 * [mask] is the compiled defaults mask (4: the body is left out).
 */
fun RequestExecutor.Companion.request(
    executor: RequestExecutor,
    method: HttpMethod,
    path: String,
    parse: (Any?) -> Any?,
    cont: ContinuationParam,
    mask: Int,
): Any? = (suspend { executor.request(method, path, null, parse) }).startCoroutineUninterceptedOrReturn(cont)

/** A body-less call to the cloud API as [client]'s session (the same call as [RequestExecutor.request]). */
suspend fun apiRequest(client: RequestExecutor, method: HttpMethod, path: String, parse: (Any?) -> Any?): CallResult =
    client.request(method, path, null, parse)
