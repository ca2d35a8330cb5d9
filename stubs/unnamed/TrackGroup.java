package unnamed;

/** Stand-in for Media3's TrackGroup, of which only the track type (SampleTrack.TYPE_) is read. */
public final class TrackGroup {
    public final int type;

    public TrackGroup(int type) {
        this.type = type;
    }
}
