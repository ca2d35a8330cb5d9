package unnamed;

/**
 * Stand-in for the UI toolkit's ColorSpace.Connector: converts colours from source to destination
 * through XYZ, with a rendering intent (0 perceptual, 1 relative, 2 saturation, 3 absolute).
 */
public class SpaceConnector {
    public final ColorSpaceInfo source;
    public final ColorSpaceInfo destination;
    public final int intent;

    public SpaceConnector(ColorSpaceInfo source, ColorSpaceInfo destination, int intent) {
        this.source = source;
        this.destination = destination;
        this.intent = intent;
    }

    /** Returns the converted values in a new array. */
    public float[] transform(float... values) {
        return destination.fromXyz(source.toXyz(values.clone()));
    }
}
