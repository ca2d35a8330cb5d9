package unnamed;

import android.graphics.Paint;

/** Stand-in for the UI toolkit's AndroidPaint: its Paint on an Android Paint. */
public final class AndroidPaint {
    public final Paint paint = new Paint();

    /** A packed sRGB colour keeps its ARGB in the high 32 bits. */
    public void setColor(long color) {
        paint.setColor((int) (color >>> 32));
    }

    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    /** Style 1 is stroke, any other fill. */
    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
