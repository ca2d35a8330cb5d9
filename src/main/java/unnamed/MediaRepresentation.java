package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

/**
 * Value object: every field is final, and equals and hashCode cover all twenty of them.
 */
public final class MediaRepresentation {
    public final String id;
    public final boolean live;
    public final String tag;
    public final String label;
    public final String language;
    public final boolean encrypted;
    public final Uri uri;
    public final Uri fallbackUri;
    public final long startUs;
    public final long endUs;
    public final long lengthUs;
    public final long offsetUs;
    public final long rank;
    public final long priority;
    public final long sizeBytes;
    public final long timeoutMs;
    public final ArrayList items;
    public final ImmutableList primary;
    public final ImmutableList secondary;
    public final ImmutableList drmInfo;

    /**
     * items is stored as passed, so later changes to that list show up in equals and hashCode. The
     * URI check runs before any field is assigned.
     */
    public MediaRepresentation(String id, Uri uri, Uri fallbackUri, long startUs, long endUs, long lengthUs, long offsetUs, ArrayList items, boolean live, long sizeBytes, long timeoutMs, ArrayList primaryList, ArrayList secondaryList, ArrayList drmList, boolean encrypted, String language, String label, long rank, long priority, String tag) {
        // Exactly one of the two URIs must be set
        RuntimeChecks.checkArgument((uri == null || fallbackUri == null) && (uri != null || fallbackUri != null));
        this.id = id;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.startUs = startUs;
        this.endUs = endUs;
        this.lengthUs = lengthUs;
        this.offsetUs = offsetUs;
        this.items = items;
        this.live = live;
        this.sizeBytes = sizeBytes;
        this.timeoutMs = timeoutMs;
        this.primary = ImmutableList.copyOf(primaryList);
        this.secondary = ImmutableList.copyOf(secondaryList);
        this.drmInfo = ImmutableList.sortedCopyOf(Comparator.naturalOrder(), drmList);
        this.encrypted = encrypted;
        this.language = language;
        this.label = label;
        this.rank = rank;
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRepresentation)) {
            return false;
        }
        MediaRepresentation other = (MediaRepresentation) obj;
        // id and items are dereferenced directly, so both must be non-null; every other reference
        // field may be null here.
        return this.startUs == other.startUs && this.endUs == other.endUs && this.lengthUs == other.lengthUs
                && this.offsetUs == other.offsetUs && this.live == other.live && this.sizeBytes == other.sizeBytes
                && this.timeoutMs == other.timeoutMs && this.encrypted == other.encrypted && this.rank == other.rank
                && this.priority == other.priority && this.id.equals(other.id) && Objects.equals(this.uri, other.uri)
                && Objects.equals(this.fallbackUri, other.fallbackUri) && this.items.equals(other.items)
                && Objects.equals(this.primary, other.primary) && Objects.equals(this.secondary, other.secondary)
                && Objects.equals(this.drmInfo, other.drmInfo) && Objects.equals(this.language, other.language)
                && Objects.equals(this.label, other.label) && Objects.equals(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals; a field added to one must be added to the other, or
        // equal objects could hash apart.
        return Objects.hash(this.id, this.uri, this.fallbackUri, Long.valueOf(this.startUs), Long.valueOf(this.endUs), Long.valueOf(this.lengthUs), Long.valueOf(this.offsetUs), this.items, Boolean.valueOf(this.live), Long.valueOf(this.sizeBytes), Long.valueOf(this.timeoutMs), this.primary, this.secondary, this.drmInfo, Boolean.valueOf(this.encrypted), this.language, this.label, Long.valueOf(this.rank), Long.valueOf(this.priority), this.tag);
    }
}
