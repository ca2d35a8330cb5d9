package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's Placeable: the result of measuring. {@code width} and
 * {@code height} are its size, {@code measuredSize} the same packed as an IntSize (width in the
 * high 32 bits, height in the low 32). {@code setMeasurementConstraints} records the constraints it
 * was measured with and {@code placeAt} places it.
 */
public abstract class Placeable {
    public int width;
    public int height;
    public long measuredSize;
    public long measurementConstraints;

    public void setMeasurementConstraints(long constraints) {
        measurementConstraints = constraints;
    }

    protected void setMeasuredSize(int width, int height) {
        measuredSize = ((long) width << 32) | (height & 0xFFFFFFFFL);
        this.width = width;
        this.height = height;
    }

    /** Places it at position, an IntOffset (x in the high 32 bits, y in the low 32). */
    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}
