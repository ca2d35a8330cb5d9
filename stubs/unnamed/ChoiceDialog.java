package unnamed;

import android.widget.PopupWindow;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the choice popup that DialogItemClickListener serves:
 * a PopupWindow listing choices, and what is done with the one chosen.
 */
public final class ChoiceDialog {
    public final PopupWindow popup;
    public final Function1 onChoose;

    public ChoiceDialog(PopupWindow popup, Function1 onChoose) {
        this.popup = popup;
        this.onChoose = onChoose;
    }

    /** Selects the item: hands it to the dialog's onChoose. */
    public static void choose(ChoiceDialog dialog, Object item) {
        dialog.onChoose.invoke(item);
    }
}
