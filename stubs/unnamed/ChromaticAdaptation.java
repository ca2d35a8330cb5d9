package unnamed;

/**
 * Stand-in for the UI toolkit's Adaptation: the cone-response matrix (3×3, column-major) used to
 * move colours between white points. The default method is Bradford.
 */
public final class ChromaticAdaptation {
    public static final ChromaticAdaptation defaultMethod = new ChromaticAdaptation(new float[] {
        0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});

    public final float[] transform;

    public ChromaticAdaptation(float[] transform) {
        this.transform = transform;
    }
}
