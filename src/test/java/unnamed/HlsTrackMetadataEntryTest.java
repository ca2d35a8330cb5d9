/*
 * Checks that HlsTrackMetadataEntry keeps its own copy of the formats, compares by its two strings
 * and formats, and shows its strings in toString.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsTrackMetadataEntryTest {
    @Test
    public void equalByGroupNameAndACopyOfTheFormats() {
        List<Object> formats = new ArrayList<>(List.of("hi", "lo"));
        HlsTrackMetadataEntry entry = new HlsTrackMetadataEntry("audio", "English", formats);
        // Added after construction, so the entry's equality with the two-format entry shows it
        // kept a copy.
        formats.add("extra");
        HlsTrackMetadataEntry same = new HlsTrackMetadataEntry("audio", "English", List.of("hi", "lo"));
        assertEquals(same, entry);
        assertEquals(same.hashCode(), entry.hashCode());
        // A null second string makes the entries unequal.
        assertNotEquals(new HlsTrackMetadataEntry("audio", null, List.of("hi", "lo")), entry);
        assertEquals("HlsTrackMetadataEntry [audio, English]", entry.toString());
        // With a null first string the bracketed part is left out, though the name is set.
        assertEquals("HlsTrackMetadataEntry", new HlsTrackMetadataEntry(null, "English", List.of()).toString());
    }
}
