package unnamed;

/** Stand-in for the UI toolkit's identity Connector: a space to itself leaves values as they are. */
public final class IdentityConnector extends SpaceConnector {
    public IdentityConnector(ColorSpaceInfo source, ColorSpaceInfo destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public float[] transform(float... values) {
        return values.clone();
    }
}
