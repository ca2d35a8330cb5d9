package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Media3's HlsRedundantGroup: one stream's playlist URL per pathway, and the indices
 * in the multivariant playlist of the entries that gave them. Made from its first entry.
 */
public final class RedundantGroup {
    public final GroupKey groupKey;
    public final LinkedHashMap<String, Uri> hlsPlaylistUrlByPathwayId = new LinkedHashMap<>();
    public final List<Integer> pathwayIdToIndicesInPlaylist = new ArrayList<>();

    public RedundantGroup(GroupKey groupKey, String pathwayId, Uri playlistUrl, int indexInPlaylist) {
        this.groupKey = groupKey;
        this.hlsPlaylistUrlByPathwayId.put(pathwayId, playlistUrl);
        if (indexInPlaylist != -1) {
            this.pathwayIdToIndicesInPlaylist.add(indexInPlaylist);
        }
    }

    /** The pathway ids this group offers. */
    public Set<String> pathwayIds() {
        return this.hlsPlaylistUrlByPathwayId.keySet();
    }
}
