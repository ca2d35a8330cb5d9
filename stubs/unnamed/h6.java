package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the UI toolkit's Android host view (the Owner of the layout nodes). */
public class h6 extends FrameLayout {
    /** Whether layout bounds are drawn, as the developer option asks. */
    public boolean showLayoutBounds;

    public h6(Context context) {
        super(context);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }
}
