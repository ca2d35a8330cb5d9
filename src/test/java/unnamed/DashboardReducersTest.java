/*
 * DATA gives every DashboardData field a distinct, non-default value, so a reducer's result shows
 * exactly which fields it changed; reduce applies a ResponseParser built for one kind byte.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** ResponseParser's dashboard reducers (kinds 22, 24, 25 and the default 29) through DashboardData.copy's mask. */
public class DashboardReducersTest {
    /**
     * One ingest parsed from JSON holding only an id, under a limit of 3.
     */
    private static final IngestList INGESTS = new IngestList(3, List.of(Ingest.fromJson(new org.json.JSONObject(java.util.Map.of("id", "x")))));
    private static final DashboardData DATA = new DashboardData(new LoadReady(INGESTS, true), false, true, LoadIdle.instance, LoadIdle.instance,
            List.of(), LoadPending.instance, java.util.Map.of(), ActionType.AddIngest, new SectionNotice("Ingest added.", false), "failed");

    private static DashboardData reduce(int kind, DashboardData data) {
        return (DashboardData) new ResponseParser((byte) kind).invoke(data);
    }

    @Test
    public void actionEndClearsOnlyThePendingAction() {
        DashboardData next = reduce(29, DATA);
        assertNull(next.pendingAction);
        // Copying DATA with only pendingAction nulled must equal the result, so no other field
        // moved.
        assertEquals(DATA.copy(DATA.extraIngests, false, true, DATA.destinations, DATA.antiDrop, DATA.previewSnapshots, DATA.obsConfig,
                DATA.sessions, null, DATA.notice, DATA.pendingMessage), next);
    }

    @Test
    public void ingestFlagsAndMessages() {
        assertTrue(reduce(22, DATA).addingIngest);
        // Kind 25 clears both messages while leaving the pending action as it was.
        DashboardData cleared = reduce(25, DATA);
        assertNull(cleared.notice);
        assertNull(cleared.pendingMessage);
        assertSame(DATA.pendingAction, cleared.pendingAction);
    }

    @Test
    public void ingestListLosesItsLimitAndTheFlags() {
        // Kind 24 keeps the same ingest list object but zeroes its limit, marks the load busy and
        // clears both ingest flags, leaving fields such as obsConfig alone.
        DashboardData next = reduce(24, DATA);
        LoadReady ready = (LoadReady) next.extraIngests;
        assertEquals(0, ((IngestList) ready.data).maxIngests);
        assertSame(INGESTS.ingests, ((IngestList) ready.data).ingests);
        assertTrue(ready.busy);
        assertFalse(next.addingIngest || next.removingIngest);
        assertSame(DATA.obsConfig, next.obsConfig);
    }
}
