/*
 * Drives StreamUtils.callApi against a MockWebServer and checks how each status and body become a
 * CallResult subtype. A 200 answer goes through the parse lambda, 401 becomes CallUnauthorized,
 * and the other tested 4xx codes and 501 become CallRejected with a reason and a trimmed message.
 * A 503 status or an unreachable server becomes CallFailed.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** StreamUtils.callApi: how an HTTP answer becomes a call result (OkHttp under Robolectric sees the Android platform). */
@RunWith(RobolectricTestRunner::class)
class StreamUtilsCallApiTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Each call enqueues exactly one response; the parse lambda reads "name" from the JSON body,
     * and both a missing field and invalid JSON are expected as "unreadable response".
     */
    private fun call(status: Int, body: String = ""): CallResult = runBlocking {
        server.enqueue(MockResponse().setResponseCode(status).setBody(body))
        val parse: (Any?) -> Any? = { response -> JsonFields.optNullableString(org.json.JSONObject((response as ApiResponse).body), "name") }
        StreamUtils.callApi(ApiClient(server.url("/").toString()), ApiRequest(HttpMethod.GET, "/v1/x", null, null), parse) as CallResult
    }

    @Test
    fun okAnswersAreParsed() {
        assertEquals("a", (call(200, "{\"name\":\"a\"}") as CallOk).value)
        assertEquals("unreadable response", (call(200, "{}") as CallFailed).message)
        assertEquals("unreadable response", (call(200, "not json") as CallFailed).message)
    }

    @Test
    fun refusalsByStatus() {
        val long = "x".repeat(300)
        // The 401 error text comes back without its surrounding spaces.
        assertEquals("no", (call(401, "{\"error\":\" no \"}") as CallUnauthorized).message)
        val expected = mapOf(400 to RejectReason.BadRequest, 403 to RejectReason.Forbidden, 404 to RejectReason.NotFound,
            409 to RejectReason.Conflict, 429 to RejectReason.RateLimited, 418 to RejectReason.Other, 501 to RejectReason.Other)
        for ((status, reason) in expected) {
            val rejected = call(status, "{\"error\":\"$long\"}") as CallRejected
            assertEquals(reason, rejected.code)
            assertEquals(status, rejected.status)
            // A 300-character error string is cut to 200 characters for every status in the map;
            // 418 and 501 both fall into RejectReason.Other.
            assertEquals(200, rejected.message!!.length)
        }
        // A non-JSON body leaves the rejection message null.
        assertNull((call(403, "<html>") as CallRejected).message)
        assertEquals("down", (call(503, "{\"error\":\"down\"}") as CallFailed).message)
        assertEquals(AccessError.NotEntitled, StreamUtils.toErrorKind(RejectReason.Forbidden))
        assertEquals(AccessError.Other, StreamUtils.toErrorKind(RejectReason.Other))
    }

    @Test
    fun unreachableServerIsAPlainFailure() {
        val url = server.url("/").toString()
        // With the server shut down the connection fails, which yields CallFailed with a null
        // message rather than a thrown exception.
        server.shutdown()
        val result = runBlocking {
            StreamUtils.callApi(ApiClient(url), ApiRequest(HttpMethod.GET, "/v1/x", null, null), { it }) as CallResult
        }
        assertTrue(result is CallFailed)
        assertNull((result as CallFailed).message)
    }
}
