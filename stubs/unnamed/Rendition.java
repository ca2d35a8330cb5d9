package unnamed;

import android.net.Uri;

/**
 * Stand-in for Media3's HlsMultivariantPlaylist.Rendition: one alternative video, audio or
 * subtitle playlist of a rendition group.
 */
public final class Rendition {
    public final Uri url;
    public final Object format;
    public final String stableId;
    public final String groupId;
    public final String name;

    public Rendition(Uri url, Object format, String stableId, String groupId, String name) {
        this.url = url;
        this.format = format;
        this.stableId = stableId;
        this.groupId = groupId;
        this.name = name;
    }
}
