/*
 * Draws the Anti-Drop Save button's text, choosing it from the dashboard's pending action each
 * time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The Anti-Drop Save button's label: "Saving…" while the save runs, else "Save". */
public final class SaveLabel implements Function3 {
    private final DashboardData data;
    private final byte tag;

    public SaveLabel(DashboardData data, byte tag) {
        this.data = data;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only a pending SaveAntiDrop shows "Saving…"; any other pending action, or none, shows
        // "Save".
        String text = data.pendingAction == ActionType.SaveAntiDrop ? "Saving\u2026" : "Save";
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
