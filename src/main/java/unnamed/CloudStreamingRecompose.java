/*
 * A stored call of StreamingScreens.showCloudStreaming. The constructor captures the sync, studio
 * factory, state flow, clock, modifier and change word. Each invoke passes them back together with
 * the composer it receives, ignores its second argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** Restarts StreamingScreens.showCloudStreaming with the arguments of its last call. */
public final class CloudStreamingRecompose implements Function2 {
    private final CloudStreamingSync sync;
    private final StudioFactory studioFactory;
    private final StateFlow stateSource;
    private final Function0 clock;
    private final Modifier modifier;
    private final int changed;
    private final byte tag;

    public CloudStreamingRecompose(CloudStreamingSync sync, StudioFactory studioFactory, StateFlow stateSource, Function0 clock, Modifier modifier, int changed, byte tag) {
        this.sync = sync;
        this.studioFactory = studioFactory;
        this.stateSource = stateSource;
        this.clock = clock;
        this.modifier = modifier;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer comes from invoke's first argument, cast to Composer. The stored change
        // word gets its lowest bit set before it goes through Flags.updateChangedFlags.
        StreamingScreens.showCloudStreaming(sync, studioFactory, stateSource, clock, modifier, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
