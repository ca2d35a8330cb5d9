package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The preview drop handler (AccountLinkContent variant 4): transient drops reconnect up to five
 * times, then fail; a refused drop fails at once and refreshes. Waits for the app cluster
 * (CloudStreamingSync with its MultiRoleHolder/ActionCallback, DelayUtils.findSession, Lookup,
 * RefreshTask, ReconnectTask). previewSync() is to be built as MainActivity builds the sync, on
 * CloudStandIn, with the Ingest preview shown (connecting, generation 0).
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewDropTest {
    private static final DropDetail DROP = new DropDetail("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", null, "IOException: unexpected end of stream");

    private static CloudStreamingSync previewSync() {
        throw new AssertionError("build the sync as MainActivity does, on CloudStandIn, Ingest preview shown");
    }

    private static ConnectionInfo info(CloudStreamingSync sync) {
        return DelayUtils.findSession(((ActionCallback) sync.holder.callback).snapshot().sessions, ControlAction.Ingest).info;
    }

    @Test
    public void transientDropsReconnectFiveTimesThenFail() {
        CloudStreamingSync sync = previewSync();
        List<Object> seen = new ArrayList<>();
        for (int drop = 1; drop <= 6; drop++) {
            ConnectionInfo before = info(sync);
            new AccountLinkContent(sync, ControlAction.Ingest, before, (byte) 4).invoke(DropReason.Transient, DROP);
            ConnectionInfo after = info(sync);
            seen.add(after.status + "/" + after.attempts);
        }
        assertEquals(List.of("Reconnecting/1", "Reconnecting/2", "Reconnecting/3", "Reconnecting/4", "Reconnecting/5", "Failed/5"), seen);
        assertEquals(DROP, info(sync).error);
    }

    @Test
    public void refusedAndUnplayableDropsFailAtOnce() {
        CloudStreamingSync sync = previewSync();
        new AccountLinkContent(sync, ControlAction.Ingest, info(sync), (byte) 4).invoke(DropReason.Refused,
                new DropDetail("ERROR_CODE_IO_BAD_HTTP_STATUS", 403, null));
        assertEquals(PlaybackStatus.Failed, info(sync).status);
        CloudStreamingSync other = previewSync();
        new AccountLinkContent(other, ControlAction.Ingest, info(other), (byte) 4).invoke(DropReason.Unplayable, DROP);
        assertEquals(PlaybackStatus.Failed, info(other).status);
    }

    @Test
    public void aDropForAnOlderGenerationIsIgnored() {
        CloudStreamingSync sync = previewSync();
        ConnectionInfo current = info(sync);
        ConnectionInfo older = ConnectionInfo.copy(current, null, 0, current.generation - 1, null, 11);
        new AccountLinkContent(sync, ControlAction.Ingest, older, (byte) 4).invoke(DropReason.Transient, DROP);
        assertEquals(current, info(sync));
    }
}
