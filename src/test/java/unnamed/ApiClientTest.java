/*
 * Exercises ApiClient against a MockWebServer. It checks how a request's method, path, session
 * token and body go on the wire, how non-2xx and empty responses come back as ApiResponse values,
 * that an unreachable server surfaces as IOException, and where the base URL comes from. The
 * execute helper calls the suspending ApiClient.execute from Java by running it inside runBlocking
 * and passing the coroutine's continuation as the last argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;

public class ApiClientTest {
    private static ApiResponse execute(ApiClient client, ApiRequest request) throws Exception {
        return (ApiResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> client.execute(request, cont));
    }

    @Test
    public void sendsTheCallBelowTheBaseWithTheSessionToken() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Responses are served in queue order: 409 for the first call, 204 for the second.
            server.enqueue(new MockResponse().setResponseCode(409).setBody("{\"error\":\"busy\"}"));
            server.enqueue(new MockResponse().setResponseCode(204));
            ApiClient client = new ApiClient(server.url("/").toString(), new okhttp3.OkHttpClient());

            ApiResponse rejected = execute(client, new ApiRequest(HttpMethod.POST, "/v1/accounts/logout", null, "tok"));
            // A 409 comes back as a response carrying its code and body, not as an exception.
            assertEquals(409, rejected.code);
            assertEquals("{\"error\":\"busy\"}", rejected.body);
            RecordedRequest logout = server.takeRequest();
            // The base's trailing slash is dropped, as the last test shows, so the path follows
            // the host with a single slash.
            assertEquals("POST /v1/accounts/logout HTTP/1.1", logout.getRequestLine());
            assertEquals("Bearer tok", logout.getHeader("Authorization"));

            // The two-argument request carries a JSON body and no token.
            ApiResponse empty = execute(client, new ApiRequest("/v1/accounts/device/start", "{\"app\":\"x\"}"));
            assertEquals(204, empty.code);
            // A 204 with no body reads as an empty string.
            assertEquals("", empty.body);
            RecordedRequest start = server.takeRequest();
            assertEquals("{\"app\":\"x\"}", start.getBody().readUtf8());
            assertNull(start.getHeader("Authorization"));
        }
    }

    @Test
    public void noAnswerThrowsIOException() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String base = server.url("/").toString();
        // Shutting the server down after reading its URL leaves nothing listening on that port, so
        // the call cannot connect.
        server.shutdown();
        try {
            execute(new ApiClient(base, new okhttp3.OkHttpClient()), new ApiRequest(HttpMethod.GET, "/v1/app/version", null, null));
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }

    @Test
    public void baseComesFromTheSystemProperty() {
        System.setProperty(ApiClient.BASE_PROPERTY, "http://127.0.0.1:1234/");
        try {
            // The trailing slash of the property's value is dropped.
            assertEquals("http://127.0.0.1:1234", new ApiClient().baseUrl);
        } finally {
            System.clearProperty(ApiClient.BASE_PROPERTY);
        }
    }
}
