package unnamed;

import java.util.Arrays;

/**
 * Stand-in for Media3's Tracks.Group: a track group and, per track in it, whether the player
 * selected it. Equal when both are.
 */
public final class TracksGroup {
    public final TrackGroup trackGroup;
    public final boolean[] selected;

    public TracksGroup(TrackGroup trackGroup, boolean[] selected) {
        this.trackGroup = trackGroup;
        this.selected = selected.clone();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TracksGroup && this.trackGroup.equals(((TracksGroup) other).trackGroup)
                && Arrays.equals(this.selected, ((TracksGroup) other).selected);
    }

    @Override
    public int hashCode() {
        return 31 * this.trackGroup.hashCode() + Arrays.hashCode(this.selected);
    }
}
