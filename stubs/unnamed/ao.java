package unnamed;

import android.graphics.Canvas;

/** Stand-in for the UI toolkit's Canvas, drawing on an Android Canvas: {@code g} draws a rectangle. */
public final class ao {
    public final Canvas canvas;

    public ao(Canvas canvas) {
        this.canvas = canvas;
    }

    public void g(float left, float top, float right, float bottom, i03 paint) {
        canvas.drawRect(left, top, right, bottom, paint.paint);
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }
}
