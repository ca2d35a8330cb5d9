/*
 * Immutable record of a track index, timestamp, URI and start and end state lists, with value
 * equality over all five fields.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class ContentEntry
{
    public final int trackIndex;
    public final long timestamp;
    public final Uri uri;
    public final ImmutableList startState;
    public final ImmutableList endState;
    
    public ContentEntry(final int trackIndex, final long timestamp, final Uri uri, final List start, final List end) {
        super();
        this.trackIndex = trackIndex;
        this.timestamp = timestamp;
        this.uri = uri;
        // Both lists go through ImmutableList.copyOf, so the stored fields are ImmutableList
        // instances, not the given List references.
        this.startState = ImmutableList.copyOf(start);
        this.endState = ImmutableList.copyOf(end);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Primitives compare by value and the URI and lists through Objects.equals, so a null URI
        // matches only another null URI.
        return this == o || (o instanceof ContentEntry && this.trackIndex == ((ContentEntry)o).trackIndex && this.timestamp == ((ContentEntry)o).timestamp && Objects.equals(this.uri, ((ContentEntry)o).uri) && Objects.equals(this.startState, ((ContentEntry)o).startState) && Objects.equals(this.endState, ((ContentEntry)o).endState));
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries always produce equal
        // hashes.
        return Objects.hash(this.trackIndex, this.timestamp, this.uri, this.startState, this.endState);
    }
}
