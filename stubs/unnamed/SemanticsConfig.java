package unnamed;

import android.graphics.Rect;

/** Stand-in for the UI toolkit's SemanticsConfiguration: the properties nodes set for accessibility. */
public final class SemanticsConfig {
    public boolean focusable;
    /** The focused part, relative to the node's view; null when nothing has focus. */
    public Rect focusRect;

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setFocusRect(Rect focusRect) {
        this.focusRect = focusRect;
    }
}
