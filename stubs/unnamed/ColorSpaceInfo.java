package unnamed;

/**
 * Stand-in for the UI toolkit's ColorSpace: a named colour space of one colour model. The model is
 * packed as (component count << 32) | model id, so RGB is 12884901888. Values go through CIE XYZ
 * to reach another space.
 */
public abstract class ColorSpaceInfo {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpaceInfo(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    /** Converts the space's values to XYZ in place and returns the same array. */
    public abstract float[] toXyz(float[] values);

    /** Converts XYZ values to the space's values in place and returns the same array. */
    public abstract float[] fromXyz(float[] values);
}
