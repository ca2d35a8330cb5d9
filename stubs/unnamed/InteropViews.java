package unnamed;

import android.view.View;

/** Stand-in for the UI toolkit's helper that finds the Android view an interop modifier node belongs to. */
public final class InteropViews {
    private InteropViews() {
    }

    public static View viewOf(ModifierNode node) {
        return node.view;
    }
}
