package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the player's sample queues behind Media3's ExtractorOutput: keeps every track an
 * extractor declares, in declaration order, with its samples, whether all tracks are declared, and
 * the last seek map.
 */
public final class SampleQueues implements ExtractorOutput {
    public final ArrayList<SampleTrack> tracks = new ArrayList<>();
    public boolean tracksEnded;
    public SeekMap seekMap;

    @Override
    public SampleTrack track(int id, int type) {
        for (SampleTrack track : this.tracks) {
            if (track.id == id) {
                return track;
            }
        }
        SampleTrack track = new SampleTrack(id, type);
        this.tracks.add(track);
        return track;
    }

    @Override
    public void endTracks() {
        this.tracksEnded = true;
    }

    @Override
    public void seekMap(SeekMap map) {
        this.seekMap = map;
    }
}
