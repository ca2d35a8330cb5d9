/*
 * Holds a group id, a name and a list of variant infos as one value. equals and hashCode both use
 * these three fields, and a null string matches only another null, so equal entries hash alike.
 * The constructor's copy keeps the stored list fixed even if the caller's list changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements MetadataEntry {
    public final String groupId;
    public final List variantInfos;
    public final String name;

    public HlsTrackMetadataEntry(String groupId, String name, List variantInfos) {
        this.groupId = groupId;
        this.name = name;
        // The list is copied, then wrapped. Later edits to the caller's list don't show, and
        // variantInfos cannot be modified; a null list throws.
        this.variantInfos = Collections.unmodifiableList(new ArrayList(variantInfos));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HlsTrackMetadataEntry.class == obj.getClass()) {
            HlsTrackMetadataEntry other = (HlsTrackMetadataEntry) obj;
            if (TextUtils.equals(this.groupId, other.groupId) && TextUtils.equals(this.name, other.name) && this.variantInfos.equals(other.variantInfos)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int groupIdHash = this.groupId != null ? this.groupId.hashCode() : 0;
        // Example: null groupId and null name give (0 * 31 + 0) * 31 = 0, so the hash is just the
        // list's hash.
        return this.variantInfos.hashCode() + (((groupIdHash * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // A null groupId prints only the class name, dropping the name even when it is set.
        return "HlsTrackMetadataEntry" + (this.groupId != null ? TextUtil.appendTwo(new StringBuilder(" [").append(this.groupId).append(", "), this.name, "]") : "");
    }
}
