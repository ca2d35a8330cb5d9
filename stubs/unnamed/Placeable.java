package unnamed;

/**
 * Stand-in for the UI toolkit's Placeable: the result of measuring. {@code i} and {@code j} are
 * its width and height, {@code k} its measured size packed as an IntSize (width in the high 32
 * bits, height in the low 32). {@code l0} records the constraints it was measured with and
 * {@code j0} places it.
 */
public abstract class Placeable {
    public int i;
    public int j;
    public long k;
    public long measurementConstraints;

    public void l0(long constraints) {
        measurementConstraints = constraints;
    }

    protected void setMeasuredSize(int width, int height) {
        k = ((long) width << 32) | (height & 0xFFFFFFFFL);
        i = width;
        j = height;
    }

    /** Places it at position, an IntOffset (x in the high 32 bits, y in the low 32). */
    public abstract void j0(long position, float zIndex, StateUpdate layerBlock);
}
