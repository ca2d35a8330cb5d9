/*
 * Checks the value rules of media model classes. For Interstitial: asset URI validation, sorted
 * attributes and equality. For Tracks: type selection and equality. For ContentEntry: copying and
 * equality. The Robolectric runner supplies a working android.net.Uri.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaValuesTest {
    private static final Uri ASSET = Uri.parse("https://cdn.test/ad.m3u8");

    /**
     * Fixes every constructor argument except the asset URI, the asset list URI, the items list
     * and the client attributes, so each test varies only those.
     */
    private static Interstitial interstitial(Uri asset, Uri assetList, ArrayList items, String... attributes) {
        return new Interstitial("ad-1", asset, assetList, 1000L, 2000L, 15000000L, 15000000L, items, false,
                0L, 30000L, new ArrayList<>(List.of("PRE")), new ArrayList<>(List.of("JUMP")),
                new ArrayList<>(List.of(attributes)), false, "POINT", "HIGHLIGHT", 0L, 5000L, "skip");
    }

    @Test
    public void interstitialNeedsExactlyOneAssetUri() {
        // Passing neither URI or both URIs throws IllegalArgumentException; exactly one is
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> interstitial(null, null, new ArrayList<>()));
        assertThrows(IllegalArgumentException.class, () -> interstitial(ASSET, ASSET, new ArrayList<>()));
        assertEquals(ASSET, interstitial(null, ASSET, new ArrayList<>()).assetListUri);
    }

    @Test
    public void interstitialsEqualByValueWithAttributesSortedAndItemsShared() {
        // The items list given to first stays shared with it, so adding "more" later makes first
        // differ from second. The attributes are stored sorted, so "X-B","X-A" equals "X-A","X-B".
        ArrayList items = new ArrayList<>(List.of("cue"));
        Interstitial first = interstitial(ASSET, null, items, "X-B", "X-A");
        Interstitial second = interstitial(ASSET, null, new ArrayList<>(List.of("cue")), "X-A", "X-B");
        assertEquals(List.of("X-A", "X-B"), first.clientDefinedAttributes);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        items.add("more");
        assertNotEquals(first, second);
    }

    @Test
    public void pidFilterMatchesTypesWithASelectedTrack() {
        TrackGroup video = new TrackGroup(SampleTrack.TYPE_VIDEO);
        TrackGroup audio = new TrackGroup(SampleTrack.TYPE_AUDIO);
        // The video group has its second track selected and the audio group has none, so only
        // video counts as selected. EMPTY has no groups, so it answers false.
        Tracks filter = new Tracks(new GroupArray(new TracksGroup(video, new boolean[] {false, true}),
                new TracksGroup(audio, new boolean[] {false})));
        assertTrue(filter.isTypeSelected(SampleTrack.TYPE_VIDEO));
        assertFalse(filter.isTypeSelected(SampleTrack.TYPE_AUDIO));
        assertFalse(Tracks.EMPTY.isTypeSelected(SampleTrack.TYPE_VIDEO));

        Tracks same = new Tracks(new GroupArray(new TracksGroup(video, new boolean[] {false, true}),
                new TracksGroup(audio, new boolean[] {false})));
        assertEquals(filter, same);
        assertEquals(filter.hashCode(), same.hashCode());
        // This Tracks differs in both the selection flags and the number of groups.
        assertNotEquals(filter, new Tracks(new GroupArray(new TracksGroup(video, new boolean[] {true, true}))));
    }

    @Test
    public void contentEntryKeepsCopiesAndEqualsByValue() {
        ArrayList<String> start = new ArrayList<>(List.of("a"));
        ContentEntry entry = new ContentEntry(1, 500L, ASSET, start, List.of("b"));
        // Changing start after construction leaves startState as ["a"], so the constructor keeps
        // its own copy.
        start.add("later");
        assertEquals(List.of("a"), entry.startState);
        ContentEntry same = new ContentEntry(1, 500L, ASSET, List.of("a"), List.of("b"));
        assertEquals(entry, same);
        assertEquals(entry.hashCode(), same.hashCode());
        // Equality includes the long field: 500 and 501 differ.
        assertNotEquals(entry, new ContentEntry(1, 501L, ASSET, List.of("a"), List.of("b")));
    }
}
