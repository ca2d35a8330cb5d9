package unnamed;

import android.graphics.Canvas;

/** Stand-in for the UI toolkit's AndroidCanvas: its Canvas drawing on an Android Canvas. */
public final class AndroidCanvas {
    public final Canvas canvas;

    public AndroidCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void drawRect(float left, float top, float right, float bottom, AndroidPaint paint) {
        canvas.drawRect(left, top, right, bottom, paint.paint);
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }
}
