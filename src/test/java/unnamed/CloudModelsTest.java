/*
 * Checks three model rules: RemoteTicket.isValidOrigin accepts only a bare http or https origin,
 * JsonFields reads missing, null or unparsable optional fields as null, and DestinationStatus
 * builds its summary from its status, restart count and last field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import org.json.JSONObject;
import org.junit.Test;

public class CloudModelsTest {
    @Test
    public void remoteOriginMustBeABareHttpOrigin() {
        assertTrue(RemoteTicket.isValidOrigin("https://studio.example"));
        // A port and a lone trailing slash are allowed.
        assertTrue(RemoteTicket.isValidOrigin("http://127.0.0.1:8080/"));
        // These are rejected in turn: another scheme, a path, user info, a query, no scheme, text
        // that is not a URL, and an empty host.
        for (String bad : new String[] {"ftp://studio.example", "https://studio.example/x", "https://u@studio.example",
                "https://studio.example?a=1", "//studio.example", "not a url", "https://"}) {
            assertFalse(bad, RemoteTicket.isValidOrigin(bad));
        }
    }

    @Test
    public void optionalFieldsReadAsNull() throws Exception {
        JSONObject json = new JSONObject("{\"at\":\"2026-01-02T03:04:05Z\",\"bad\":\"yesterday\",\"none\":null,\"s\":\"x\"}");
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), JsonFields.optInstant(json, "at"));
        // Text that is not an ISO-8601 instant reads as null, and so does a missing key.
        assertNull(JsonFields.optInstant(json, "bad"));
        assertNull(JsonFields.optInstant(json, "missing"));
        assertNull(JsonFields.optNullableString(json, "none"));
        assertEquals("x", JsonFields.optNullableString(json, "s"));
    }

    @Test
    public void destinationHealthSummary() {
        // An empty status reads "unknown", and both a nonzero restart count and the last value are
        // appended.
        assertEquals("unknown, restarts 2, x", new DestinationStatus("d", "n", true, "", 2, "x").summary);
        // With zero restarts and no last value, the summary is the status alone.
        assertEquals("running", new DestinationStatus("d", "n", true, "running", 0, null).summary);
    }
}
