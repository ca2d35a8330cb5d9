package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the UI toolkit's Android host view (the Owner of the layout nodes). */
public class AndroidComposeView extends FrameLayout {
    /** Whether layout bounds are drawn, as the developer option asks. */
    public boolean showLayoutBounds;
    /** The running text input session (see TextInputSessions.kt); a new session replaces it. */
    public kotlinx.coroutines.Job inputSession;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }
}
