package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Media3's TrackOutput with its sample queue: one track's samples in arrival order,
 * each with its time in microseconds (-9223372036854775807 when the unit had none) and flags
 * (FLAG_KEY_FRAME).
 */
public final class SampleTrack {
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_METADATA = 5;
    public static final int FLAG_KEY_FRAME = 1;

    public final int id;
    public final int type;
    public final ArrayList<byte[]> samples = new ArrayList<>();
    public final ArrayList<Long> timesUs = new ArrayList<>();
    public final ArrayList<Integer> flags = new ArrayList<>();

    public SampleTrack(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void sample(long timeUs, int flags, byte[] data) {
        this.samples.add(data);
        this.timesUs.add(timeUs);
        this.flags.add(flags);
    }
}
