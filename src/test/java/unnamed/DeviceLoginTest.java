/*
 * Checks the device-code login. DeviceStartResponse.fromJson reads the code, user code,
 * verification path, expiry and poll interval. DeviceTokenResult.fromJson gives Pending with a new
 * interval or Approved wrapping a TokenResponse, and incomplete bodies throw JSONException.
 * InstallationTokenStore keeps one TokenResponse in the file FILE_NAME under its directory, so a
 * new store over that directory reads it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeviceLoginTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void readsTheDeviceCodeAndThePollAnswers() throws Exception {
        // The snake_case keys expires_in and interval land in expiresInSeconds and
        // pollIntervalSeconds.
        DeviceStartResponse start = DeviceStartResponse.fromJson(new JSONObject(
                "{\"device_code\":\"dc\",\"user_code\":\"ABCD-EFGH\",\"verification_path\":\"/link\",\"expires_in\":600,\"interval\":5}"));
        assertEquals("dc", start.deviceCode);
        assertEquals("ABCD-EFGH", start.userCode);
        assertEquals("/link", start.verificationPath);
        assertEquals(600, start.expiresInSeconds);
        assertEquals(5, start.pollIntervalSeconds);

        DeviceTokenResult pending = DeviceTokenResult.fromJson(new JSONObject("{\"status\":\"pending\",\"interval\":7}"));
        assertEquals(7, ((DeviceTokenResult.Pending) pending).interval);
        DeviceTokenResult approved = DeviceTokenResult.fromJson(new JSONObject(
                "{\"status\":\"approved\",\"token\":\"t\",\"account_id\":\"a1\",\"account_name\":\"me@example.com\"}"));
        TokenResponse token = ((DeviceTokenResult.Approved) approved).response;
        assertEquals("t", token.token);
        assertEquals("a1", token.accountId);
        assertEquals("me@example.com", token.accountName);
    }

    @Test
    public void incompleteAnswersThrow() {
        // The first body lacks everything but device_code, the second has a status the parser
        // rejects, and the third is approved with no token.
        for (String body : new String[] {"{\"device_code\":\"dc\"}", "{\"status\":\"denied\"}", "{\"status\":\"approved\"}"}) {
            try {
                if (body.contains("status")) {
                    DeviceTokenResult.fromJson(new JSONObject(body));
                } else {
                    DeviceStartResponse.fromJson(new JSONObject(body));
                }
                // Reaching this means the body parsed; a JSONException skips it and is the
                // expected outcome, while any other exception fails the test.
                fail(body);
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void tokenStoreKeepsOneLinkAcrossInstances() throws Exception {
        File files = dir.getRoot();
        InstallationTokenStore store = new InstallationTokenStore(files);
        assertNull(store.loadToken());
        store.saveToken(new TokenResponse("t", "a1", "me@example.com"));
        // A second store over the same directory finds the token, so it lives in the file, not in
        // the instance.
        TokenResponse loaded = new InstallationTokenStore(files).loadToken();
        assertEquals("t", loaded.token);
        assertEquals("me@example.com", loaded.accountName);
        store.deleteToken();
        assertNull(store.loadToken());
        // Deleting when nothing is saved does not throw.
        store.deleteToken();
    }

    @Test
    public void unreadableSavedLinkThrowsIOException() throws Exception {
        File files = dir.getRoot();
        Files.writeString(new File(files, InstallationTokenStore.FILE_NAME).toPath(), "{\"token\":");
        try {
            new InstallationTokenStore(files).loadToken();
            fail("expected IOException");
        } catch (IOException expected) {
            // The truncated file's parse failure reaches callers as an IOException, with the
            // JSONException kept as its cause.
            assertTrue(expected.getCause() instanceof JSONException);
        }
    }
}
