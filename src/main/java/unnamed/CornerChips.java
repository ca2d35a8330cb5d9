/*
 * Composes one FilterChip for each CanvasAlignment value, in declaration order. A chip is selected
 * when its corner equals values.corner, and pressing it sends values.withCorner with that corner
 * to onChange. Every chip is disabled while locked is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The overlay form's corner chips: one per canvas corner, the chosen one selected; a press picks that corner. Disabled while locked. */
public final class CornerChips implements Function3 {
    private final byte kind;
    private final OverlayAction values;
    private final Function1 onChange;
    private final boolean locked;

    public CornerChips(byte kind, OverlayAction values, Function1 onChange, boolean locked) {
        this.kind = kind;
        this.values = values;
        this.onChange = onChange;
        this.locked = locked;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        for (CanvasAlignment corner : CanvasAlignment.values()) {
            // Each lambda captures its own loop corner, so every chip reports its own corner
            // rather than the last one.
            Function0 pick = () -> onChange.invoke(values.withCorner(corner));
            kotlin.jvm.functions.Function2<Object, Object, Object> label = (c, ch) -> {
                TextWidget.text(corner.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
                return Unit.INSTANCE;
            };
            // Enabled is !locked, so a locked form still shows the selected corner but takes no
            // presses.
            FilterChip.show(values.corner == corner, pick, ComposableLambdas.rememberComposableLambda(-510008697, label, composer), null, !locked,
                    null, null, null, null, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
