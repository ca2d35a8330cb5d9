package unnamed;

/**
 * Stand-in for the UI toolkit's NodeCoordinator as far as positions go: a node's offset in its
 * parent's coordinates; toRoot adds the offsets up to the root. Offsets are packed as two floats
 * in a long (x high, y low).
 */
public final class Coordinator {
    public float x;
    public float y;
    public Coordinator parent;

    public long toRoot(long local) {
        float rx = Float.intBitsToFloat((int) (local >> 32));
        float ry = Float.intBitsToFloat((int) local);
        for (Coordinator c = this; c != null; c = c.parent) {
            rx += c.x;
            ry += c.y;
        }
        return ((long) Float.floatToRawIntBits(rx) << 32) | (Float.floatToRawIntBits(ry) & 0xFFFFFFFFL);
    }
}
