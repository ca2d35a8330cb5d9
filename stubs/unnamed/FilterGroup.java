package unnamed;

import java.util.Arrays;

/**
 * Stand-in for Media3's Tracks.Group: a track group and, per track in it, whether the player
 * selected it. Equal when both are.
 */
public final class FilterGroup {
    public final TrackGroup trackGroup;
    public final boolean[] selected;

    public FilterGroup(TrackGroup trackGroup, boolean[] selected) {
        this.trackGroup = trackGroup;
        this.selected = selected.clone();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FilterGroup && this.trackGroup.equals(((FilterGroup) other).trackGroup)
                && Arrays.equals(this.selected, ((FilterGroup) other).selected);
    }

    @Override
    public int hashCode() {
        return 31 * this.trackGroup.hashCode() + Arrays.hashCode(this.selected);
    }
}
