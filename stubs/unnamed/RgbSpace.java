package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * Stand-in for the UI toolkit's ColorSpace.Rgb: primaries and white point (xy), the RGB → XYZ
 * matrix (3×3, column-major; worked out from the primaries when none is given), the opto-electronic
 * transfer function (linear → encoded) and its inverse (encoded → linear), and the value range.
 */
public class RgbSpace extends ColorSpaceInfo {
    static final long MODEL_RGB = 12884901888L;

    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] xyzTransform;
    public final float[] inverseTransform;
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float minValue;
    public final float maxValue;
    public final Object transferParams;

    /**
     * Unlike the toolkit's ColorSpace.Rgb, which throws IllegalArgumentException when primaries
     * hold neither 6 (xy) nor 9 (XYZ) floats or when minValue is not below maxValue, this stub
     * checks neither and, when it works out the matrix, reads primaries only as three xy pairs.
     */
    public RgbSpace(String name, float[] primaries, WhitePoint whitePoint, float[] transform, DoubleUnaryOperator oetf,
            DoubleUnaryOperator eotf, float minValue, float maxValue, Object transferParams, int id) {
        super(name, MODEL_RGB, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.xyzTransform = transform != null ? transform : xyzMatrix(primaries, whitePoint);
        this.inverseTransform = inverse(this.xyzTransform);
        this.oetf = oetf;
        this.eotf = eotf;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.transferParams = transferParams;
    }

    @Override
    public float[] toXyz(float[] values) {
        for (int i = 0; i < 3; i++) {
            values[i] = (float) eotf.applyAsDouble(clamp(values[i]));
        }
        return times(xyzTransform, values);
    }

    @Override
    public float[] fromXyz(float[] values) {
        times(inverseTransform, values);
        for (int i = 0; i < 3; i++) {
            values[i] = clamp((float) oetf.applyAsDouble(values[i]));
        }
        return values;
    }

    float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** Columns are the primaries' XYZ, each scaled so that RGB (1, 1, 1) lands on the white point. */
    static float[] xyzMatrix(float[] primaries, WhitePoint whitePoint) {
        float[] p = new float[9];
        for (int c = 0; c < 3; c++) {
            float x = primaries[2 * c];
            float y = primaries[2 * c + 1];
            p[3 * c] = x / y;
            p[3 * c + 1] = 1.0f;
            p[3 * c + 2] = (1.0f - x - y) / y;
        }
        float[] scale = times(inverse(p), whitePoint.toXyz());
        float[] m = new float[9];
        for (int i = 0; i < 9; i++) {
            m[i] = p[i] * scale[i / 3];
        }
        return m;
    }

    static float[] inverse(float[] m) {
        float c0 = m[4] * m[8] - m[7] * m[5];
        float c1 = m[7] * m[2] - m[1] * m[8];
        float c2 = m[1] * m[5] - m[4] * m[2];
        float det = m[0] * c0 + m[3] * c1 + m[6] * c2;
        return new float[] {
            c0 / det, c1 / det, c2 / det,
            (m[6] * m[5] - m[3] * m[8]) / det, (m[0] * m[8] - m[6] * m[2]) / det, (m[3] * m[2] - m[0] * m[5]) / det,
            (m[3] * m[7] - m[6] * m[4]) / det, (m[6] * m[1] - m[0] * m[7]) / det, (m[0] * m[4] - m[3] * m[1]) / det};
    }

    static float[] times(float[] lhs, float[] rhs) {
        if (rhs.length == 3) {
            float x = rhs[0], y = rhs[1], z = rhs[2];
            for (int r = 0; r < 3; r++) {
                rhs[r] = lhs[r] * x + lhs[3 + r] * y + lhs[6 + r] * z;
            }
            return rhs;
        }
        float[] out = new float[9];
        for (int c = 0; c < 3; c++) {
            for (int r = 0; r < 3; r++) {
                out[3 * c + r] = lhs[r] * rhs[3 * c] + lhs[3 + r] * rhs[3 * c + 1] + lhs[6 + r] * rhs[3 * c + 2];
            }
        }
        return out;
    }
}
