/*
 * Holds the arguments of one showStreamingStatus call, with its changed flags and defaults mask,
 * so the composer can rerun just that call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts StreamingScreens.showStreamingStatus with the arguments of its last call. */
public final class StreamingStatusRecompose implements Function2 {
    private final StudioAction command;
    private final ActionSlot slot;
    private final StudioAction pending;
    private final boolean primary;
    private final Function0 clock;
    private final int changed;
    private final int defaults;

    public StreamingStatusRecompose(StudioAction command, ActionSlot slot, StudioAction pending, boolean primary, Function0 clock, int changed, int defaults) {
        this.command = command;
        this.slot = slot;
        this.pending = pending;
        this.primary = primary;
        this.clock = clock;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the changed flags are reworked: they are ORed with 1 and run through
        // Flags.updateChangedFlags. The defaults mask goes back unchanged.
        StreamingScreens.showStreamingStatus(command, slot, pending, primary, clock, (Composer) composer, Flags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
