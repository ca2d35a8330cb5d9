package unnamed;

import android.graphics.Paint;

/** Stand-in for the UI toolkit's Paint, on an Android Paint: {@code i} colour, {@code p} stroke width, {@code q} style (1 = stroke). */
public final class i03 {
    public final Paint paint = new Paint();

    /** A packed sRGB colour keeps its ARGB in the high 32 bits. */
    public void i(long color) {
        paint.setColor((int) (color >>> 32));
    }

    public void p(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    public void q(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
