/*
 * Checks how StudioSessionManager builds redundant groups from a MultivariantPlaylist made by the
 * helpers below. Each test wraps the playlist in a manager and calls getOrCreateSessionGroups with
 * a small integer. With argument 2 the result groups the audio renditions. After the first call,
 * variantGroupsOrState holds the groups of the variants. Every refusal test calls with 2 and
 * checks the start of the ParseFailure message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * StudioSessionManager's HLS role: redundant groups per pathway from a multivariant playlist, and
 * the malformed playlists it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class HlsRedundantGroupsTest {
    /**
     * Any non-null object will do here; the tests only set a present steering value against null.
     */
    private static final Object STEERING = new Object();

    /**
     * The format string fills two constructor positions, and the last one is null. Variants built
     * with the same format string end up in one group, as the lo variants at indices 2 and 3 show.
     */
    private static MultivariantPlaylist.Variant variant(String url, String format, String pathway, String video, String audio) {
        return new MultivariantPlaylist.Variant(Uri.parse(url), format, format, pathway, video, audio, null);
    }

    /**
     * Every rendition gets the fixed string aac and a null in its third position; only URL, group
     * ID and name vary.
     */
    private static Rendition rendition(String url, String group, String name) {
        return new Rendition(Uri.parse(url), "aac", null, group, name);
    }

    private static StudioSessionManager manager(Object steering, List<MultivariantPlaylist.Variant> variants, Rendition... audios) {
        // The renditions go in as the fourth constructor argument; the third and fifth lists are
        // empty.
        return new StudioSessionManager(new MultivariantPlaylist(steering, variants, List.of(), Arrays.asList(audios), List.of()));
    }

    private static RedundantGroup group(List<?> groups, int index) {
        // Casts because getOrCreateSessionGroups and variantGroupsOrState are read as List<?>
        // here.
        return (RedundantGroup) groups.get(index);
    }

    @Test
    public void groupsEachStreamByPathway() throws Exception {
        // Two streams, hi and lo, each on pathways A and B. A's variants name audio group audA and
        // B's name audB; the fr rendition sits in audC, which no variant names.
        StudioSessionManager manager = manager(STEERING, List.of(
                variant("http://a/hi.m3u8", "hi", "A", null, "audA"),
                variant("http://b/hi.m3u8", "hi", "B", null, "audB"),
                variant("http://a/lo.m3u8", "lo", "A", null, "audA"),
                variant("http://b/lo.m3u8", "lo", "B", null, "audB")),
                rendition("http://a/en.m3u8", "audA", "en"), rendition("http://b/en.m3u8", "audB", "en"),
                rendition("http://c/fr.m3u8", "audC", "fr"));
        List<?> audio = manager.getOrCreateSessionGroups(2);
        // The rendition of a group no variant names is left out.
        assertEquals(1, audio.size());
        // A pathway reaches its rendition through its variants' audio group: A names audA, whose
        // en rendition is the a URL.
        assertEquals(Map.of("A", Uri.parse("http://a/en.m3u8"), "B", Uri.parse("http://b/en.m3u8")),
                group(audio, 0).hlsPlaylistUrlByPathwayId);
        // These are the renditions' indices in the audio list, en on audA at 0 and en on audB at
        // 1; fr at index 2 is in no group.
        assertEquals(List.of(0, 1), group(audio, 0).pathwayIdToIndicesInPlaylist);
        List<?> variants = (List<?>) manager.variantGroupsOrState;
        assertEquals(2, variants.size());
        // The second variant group is the lo stream, made of playlist indices 2 and 3.
        assertEquals(List.of(2, 3), group(variants, 1).pathwayIdToIndicesInPlaylist);
        // For this playlist argument 1 yields an empty list.
        assertEquals(0, manager.getOrCreateSessionGroups(1).size());
        // A repeated call returns the same list object rather than building a new one.
        assertSame(audio, manager.getOrCreateSessionGroups(2));
        // An argument of 4 is rejected instead of yielding a list.
        assertThrows(IllegalArgumentException.class, () -> manager.getOrCreateSessionGroups(4));
    }

    @Test
    public void withoutSteeringUnnamedPathwaysGetMoreDots() throws Exception {
        // The variants pass no steering and, apart from the last one, no pathway.
        StudioSessionManager manager = manager(null, List.of(
                variant("http://a/hi.m3u8", "hi", null, null, null),
                variant("http://b/hi.m3u8", "hi", null, null, null),
                variant("http://b/hi.m3u8", "hi", "..", null, null)));
        // The call is made only to build the variant groups, which are read from
        // variantGroupsOrState.
        manager.getOrCreateSessionGroups(3);
        RedundantGroup group = group((List<?>) manager.variantGroupsOrState, 0);
        // Each unnamed variant in a stream gets one more dot than the one before it: the first
        // gets . and the second gets the two-dot ID. That ID matches the third variant's explicit
        // two-dot ID with the same URL, so two IDs cover three indices.
        assertEquals(List.of(".", ".."), List.copyOf(group.pathwayIds()));
        assertEquals(List.of(0, 1, 2), group.pathwayIdToIndicesInPlaylist);
    }

    private static void assertRefused(String message, StudioSessionManager manager) {
        ParseFailure failure = assertThrows(ParseFailure.class, () -> manager.getOrCreateSessionGroups(2));
        // The full message is the assertion text, so a mismatch shows what was thrown.
        assertTrue(failure.getMessage(), failure.getMessage().startsWith(message));
    }

    @Test
    public void refusesMalformedPlaylists() {
        // The hi stream is on A and B but lo only on A.
        assertRefused("The set of available pathway IDs is inconsistent among variant", manager(STEERING, List.of(
                variant("http://a/hi.m3u8", "hi", "A", null, null),
                variant("http://b/hi.m3u8", "hi", "B", null, null),
                variant("http://a/lo.m3u8", "lo", "A", null, null))));
        // audB has no rendition, so the rendition's pathways ({A}) differ from the variants' ({A,
        // B}).
        assertRefused("The set of available pathway IDs of a rendition", manager(STEERING, List.of(
                variant("http://a/hi.m3u8", "hi", "A", null, "audA"),
                variant("http://b/hi.m3u8", "hi", "B", null, "audB")),
                rendition("http://a/en.m3u8", "audA", "en")));
        // With steering, unnamed variants are not given dot IDs, so two URLs in one stream are
        // refused.
        assertRefused("At most one playlist URL", manager(STEERING, List.of(
                variant("http://a/hi.m3u8", "hi", null, null, null),
                variant("http://b/hi.m3u8", "hi", null, null, null))));
        // Without steering an explicit pathway still may not map to two URLs.
        assertRefused("Different playlist URLs are found for pathway ID A", manager(null, List.of(
                variant("http://a/hi.m3u8", "hi", "A", null, null),
                variant("http://a/hi2.m3u8", "hi", "A", null, null))));
        // A single audio group ID may be named from one pathway only.
        assertRefused("The group ID aud is associated with more than one pathway", manager(STEERING, List.of(
                variant("http://a/hi.m3u8", "hi", "A", null, "aud"),
                variant("http://b/hi.m3u8", "hi", "B", null, "aud"))));
    }
}
