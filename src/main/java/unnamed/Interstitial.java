/*
 * Holds one interstitial's settings: an id, exactly one of two URIs, start and end times,
 * durations and offsets, skip-control and timeline strings, and four lists. The constructor checks
 * the URI pair before storing anything, so an instance with both URIs or neither is never built.
 * The equality methods then compare and hash those stored values. Because cue is kept as passed,
 * an instance used as a map key or set member can become unreachable if the caller later edits
 * that list.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

/**
 * Value object: every field is final, and equals and hashCode cover all twenty of them.
 */
public final class Interstitial {
    public final String id;
    public final boolean endOnNext;
    public final String skipControlLabelId;
    public final String timelineStyle;
    public final String timelineOccupies;
    public final boolean contentMayVary;
    public final Uri assetUri;
    public final Uri assetListUri;
    public final long startDateUnixUs;
    public final long endDateUnixUs;
    public final long durationUs;
    public final long plannedDurationUs;
    public final long skipControlOffsetUs;
    public final long skipControlDurationUs;
    public final long resumeOffsetUs;
    public final long playoutLimitUs;
    public final ArrayList cue;
    public final ImmutableList snapTypes;
    public final ImmutableList restrictions;
    public final ImmutableList clientDefinedAttributes;

    /**
     * cue is stored as passed, so later changes to that list show up in equals and hashCode. The
     * URI check runs before any field is assigned.
     */
    public Interstitial(String id, Uri assetUri, Uri assetListUri, long startDateUnixUs, long endDateUnixUs, long durationUs, long plannedDurationUs, ArrayList cue, boolean endOnNext, long resumeOffsetUs, long playoutLimitUs, ArrayList snapTypes, ArrayList restrictions, ArrayList clientDefinedAttributes, boolean contentMayVary, String timelineOccupies, String timelineStyle, long skipControlOffsetUs, long skipControlDurationUs, String skipControlLabelId) {
        // Exactly one of the two URIs must be set
        RuntimeChecks.checkArgument((assetUri == null || assetListUri == null) && (assetUri != null || assetListUri != null));
        // This line is reached only when the check passes. With both URIs null the second clause
        // is false, and with both set the first is false. So one URI set and the other null is the
        // only pairing that gets stored.
        this.id = id;
        this.assetUri = assetUri;
        this.assetListUri = assetListUri;
        this.startDateUnixUs = startDateUnixUs;
        this.endDateUnixUs = endDateUnixUs;
        this.durationUs = durationUs;
        this.plannedDurationUs = plannedDurationUs;
        this.cue = cue;
        this.endOnNext = endOnNext;
        this.resumeOffsetUs = resumeOffsetUs;
        this.playoutLimitUs = playoutLimitUs;
        // Unlike cue, these lists go through ImmutableList factories instead of being stored as
        // given.
        this.snapTypes = ImmutableList.copyOf(snapTypes);
        this.restrictions = ImmutableList.copyOf(restrictions);
        // The attributes are put in Comparator.naturalOrder() order. Two instances built from the
        // same attributes in different orders therefore hold equal lists. Elements must be
        // mutually Comparable, or the comparison throws ClassCastException.
        this.clientDefinedAttributes = ImmutableList.sortedCopyOf(Comparator.naturalOrder(), clientDefinedAttributes);
        this.contentMayVary = contentMayVary;
        this.timelineOccupies = timelineOccupies;
        this.timelineStyle = timelineStyle;
        this.skipControlOffsetUs = skipControlOffsetUs;
        this.skipControlDurationUs = skipControlDurationUs;
        this.skipControlLabelId = skipControlLabelId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal without comparing twenty fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is
        // dereferenced. The class is final, so this test also keeps equality symmetric.
        if (!(obj instanceof Interstitial)) {
            return false;
        }
        Interstitial other = (Interstitial) obj;
        // id and cue are dereferenced directly, so both must be non-null; every other reference
        // field may be null here.
        return this.startDateUnixUs == other.startDateUnixUs && this.endDateUnixUs == other.endDateUnixUs && this.durationUs == other.durationUs
                && this.plannedDurationUs == other.plannedDurationUs && this.endOnNext == other.endOnNext && this.resumeOffsetUs == other.resumeOffsetUs
                && this.playoutLimitUs == other.playoutLimitUs && this.contentMayVary == other.contentMayVary && this.skipControlOffsetUs == other.skipControlOffsetUs
                && this.skipControlDurationUs == other.skipControlDurationUs && this.id.equals(other.id) && Objects.equals(this.assetUri, other.assetUri)
                && Objects.equals(this.assetListUri, other.assetListUri) && this.cue.equals(other.cue)
                && Objects.equals(this.snapTypes, other.snapTypes) && Objects.equals(this.restrictions, other.restrictions)
                && Objects.equals(this.clientDefinedAttributes, other.clientDefinedAttributes) && Objects.equals(this.timelineOccupies, other.timelineOccupies)
                && Objects.equals(this.timelineStyle, other.timelineStyle) && Objects.equals(this.skipControlLabelId, other.skipControlLabelId);
    }

    /**
     * Objects.hash boxes all twenty values into a fresh array on each call, and nothing is cached.
     * So a change to cue's contents changes the hash.
     */
    @Override
    public final int hashCode() {
        // Hashes the same fields as equals; a field added to one must be added to the other, or
        // equal objects could hash apart.
        return Objects.hash(this.id, this.assetUri, this.assetListUri, Long.valueOf(this.startDateUnixUs), Long.valueOf(this.endDateUnixUs), Long.valueOf(this.durationUs), Long.valueOf(this.plannedDurationUs), this.cue, Boolean.valueOf(this.endOnNext), Long.valueOf(this.resumeOffsetUs), Long.valueOf(this.playoutLimitUs), this.snapTypes, this.restrictions, this.clientDefinedAttributes, Boolean.valueOf(this.contentMayVary), this.timelineOccupies, this.timelineStyle, Long.valueOf(this.skipControlOffsetUs), Long.valueOf(this.skipControlDurationUs), this.skipControlLabelId);
    }
}
