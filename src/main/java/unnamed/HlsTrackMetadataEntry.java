package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements MetadataEntry {
    public final String groupId;
    public final List formats;
    public final String name;

    public HlsTrackMetadataEntry(String groupId, String name, List list) {
        this.groupId = groupId;
        this.name = name;
        // The list is copied, then wrapped. Later edits to the caller's list don't show, and
        // formats cannot be modified; a null list throws.
        this.formats = Collections.unmodifiableList(new ArrayList(list));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HlsTrackMetadataEntry.class == obj.getClass()) {
            HlsTrackMetadataEntry hlsTrackMetadataEntry = (HlsTrackMetadataEntry) obj;
            if (TextUtils.equals(this.groupId, hlsTrackMetadataEntry.groupId) && TextUtils.equals(this.name, hlsTrackMetadataEntry.name) && this.formats.equals(hlsTrackMetadataEntry.formats)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.groupId;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.name;
        // Equals (g*31 + n)*31 + f, with null strings counted as 0. For example, g=1, n=2, f=3
        // gives 1026.
        return this.formats.hashCode() + (((hashCode * 31) + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        String str = this.groupId;
        // The bracketed part appears only when groupId is non-null, so name is never printed on
        // its own.
        return "HlsTrackMetadataEntry" + (str != null ? TextUtil.appendTwo(new StringBuilder(" [").append(str).append(", "), this.name, "]") : "");
    }
}
