package unnamed;

/**
 * Stand-in for the UI toolkit's RGB-to-RGB Connector: one 3×3 matrix between the linear values
 * of the two spaces. Spaces with different white points both meet at D50 (Bradford adaptation).
 */
public final class RgbSpaceConnector extends SpaceConnector {
    static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);

    private final RgbSpace from;
    private final RgbSpace to;
    private final float[] matrix;

    public RgbSpaceConnector(RgbSpace source, RgbSpace destination) {
        super(source, destination, 0);
        this.from = source;
        this.to = destination;
        float[] sourceXyz = source.xyzTransform;
        float[] destinationXyz = destination.xyzTransform;
        if (!sameWhite(source.whitePoint, destination.whitePoint)) {
            sourceXyz = RgbSpace.times(adaptation(source.whitePoint), sourceXyz);
            destinationXyz = RgbSpace.times(adaptation(destination.whitePoint), destinationXyz);
        }
        this.matrix = RgbSpace.times(RgbSpace.inverse(destinationXyz), sourceXyz);
    }

    @Override
    public float[] transform(float... values) {
        // This stub works on a copy and leaves values unchanged, unlike the toolkit's Connector,
        // which writes the result into the array it is given and returns that same array.
        float[] v = values.clone();
        for (int i = 0; i < 3; i++) {
            v[i] = (float) from.eotf.applyAsDouble(from.clamp(v[i]));
        }
        RgbSpace.times(matrix, v);
        for (int i = 0; i < 3; i++) {
            v[i] = to.clamp((float) to.oetf.applyAsDouble(v[i]));
        }
        return v;
    }

    private static boolean sameWhite(WhitePoint a, WhitePoint b) {
        return a == b || (Math.abs(a.x - b.x) < 0.001f && Math.abs(a.y - b.y) < 0.001f);
    }

    /** Bradford: cone responses scaled from the white point to D50. */
    private static float[] adaptation(WhitePoint white) {
        float[] cone = ChromaticAdaptation.defaultMethod.transform;
        float[] src = RgbSpace.times(cone, white.toXyz());
        float[] dst = RgbSpace.times(cone, D50.toXyz());
        float[] scaled = cone.clone();
        for (int i = 0; i < 9; i++) {
            scaled[i] *= dst[i % 3] / src[i % 3];
        }
        return RgbSpace.times(RgbSpace.inverse(cone), scaled);
    }
}
