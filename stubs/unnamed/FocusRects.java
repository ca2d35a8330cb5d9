package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the UI toolkit's helper giving a focused view's bounds in another view's coordinates. */
public final class FocusRects {
    private FocusRects() {
    }

    /** The bounds of focus, a descendant of view (or view itself), relative to view's top left. */
    public static Rect relativeTo(View focus, View view) {
        Rect rect = new Rect(0, 0, focus.getWidth(), focus.getHeight());
        if (focus != view) {
            ((ViewGroup) view).offsetDescendantRectToMyCoords(focus, rect);
        }
        return rect;
    }
}
