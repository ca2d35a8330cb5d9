/*
 * Tests PlaybackErrorMapper through two recording callbacks. The report callback appends each
 * reason and its detail to one shared list, and the playing callback appends a marker string. Each
 * test can therefore assert the whole ordered call history in a single comparison. The cases cover
 * finding an HTTP status deep in the cause chain, which error codes count as unplayable, trimming
 * long cause messages, and forwarding only a start of playback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** PlaybackErrorMapper sorts a player error into Refused, Unplayable or Transient. */
public class PlaybackErrorMapperTest {
    private final List<Object> calls = new ArrayList<>();
    /**
     * The report lambda returns null because only its side effect on calls matters; both callbacks
     * share the one list, so interleaving is visible.
     */
    private final PlaybackErrorMapper mapper = new PlaybackErrorMapper((reason, detail) -> {
        calls.add(reason);
        calls.add(detail);
        return null;
    }, () -> calls.add("playing"));

    @Test
    public void http401Or403IsRefusedWhateverTheCode() {
        // The status is found deep in the cause chain; the detail is the first cause with a message.
        IOException wrapper = new IOException("", new InvalidResponseCodeException(401, null));
        // Code 3001 on its own does not decide Refused: the 401 found under the empty-message
        // wrapper does. The detail's code name still follows 3001.
        mapper.onPlayerError(new PlaybackException("top", wrapper, 3001));
        assertEquals(List.of(DropReason.Refused,
                new DropDetail("ERROR_CODE_PARSING_CONTAINER_MALFORMED", 401, "InvalidResponseCodeException: Response code: 401")), calls);
    }

    @Test
    public void listedCodesAreUnplayableOthersTransient() {
        mapper.onPlayerError(new PlaybackException("top", null, 3002));
        mapper.onPlayerError(new PlaybackException("top", new InvalidResponseCodeException(500, null), 2004));
        // A 300-character message is cut to 200 characters, counted with the "IOException: "
        // prefix included, and a code outside the known set is named "custom error code".
        mapper.onPlayerError(new PlaybackException("top", new IOException("x".repeat(300)), 1000000));
        assertEquals(List.of(DropReason.Unplayable, new DropDetail("ERROR_CODE_PARSING_MANIFEST_MALFORMED", null, null),
                DropReason.Transient, new DropDetail("ERROR_CODE_IO_BAD_HTTP_STATUS", 500, "InvalidResponseCodeException: Response code: 500"),
                DropReason.Transient, new DropDetail("custom error code", null, ("IOException: " + "x".repeat(300)).substring(0, 200))), calls);
    }

    @Test
    public void onlyStartingToPlayIsPassedOn() {
        mapper.onIsPlayingChanged(false);
        mapper.onIsPlayingChanged(true);
        assertEquals(List.of("playing"), calls);
    }
}
