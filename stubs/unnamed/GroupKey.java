package unnamed;

import java.util.Objects;

/**
 * Stand-in for the HLS redundant group's key (Media3): playlists with the same format, stable id
 * and name are redundant copies of one stream.
 */
public final class GroupKey {
    public final Object format;
    public final String stableId;
    public final String name;

    public GroupKey(Object format, String stableId, String name) {
        this.format = format;
        this.stableId = stableId;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupKey)) {
            return false;
        }
        GroupKey other = (GroupKey) obj;
        return Objects.equals(format, other.format) && Objects.equals(stableId, other.stableId) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(format, stableId, name);
    }
}
