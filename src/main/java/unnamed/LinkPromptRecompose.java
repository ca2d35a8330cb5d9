/*
 * A callback that redraws the link prompt. It captures the loading flag, the function and the
 * change bits of the last call, then replays them through StreamingScreens.showLinkPrompt with the
 * composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts StreamingScreens.showLinkPrompt with the arguments of its last call. */
public final class LinkPromptRecompose implements Function2 {
    private final boolean loading;
    private final Function0 clock;
    private final int changed;

    public LinkPromptRecompose(boolean loading, Function0 clock, int changed) {
        this.loading = loading;
        this.clock = clock;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second invoke argument is ignored. The stored bits are ORed with 1 and passed
        // through Flags.updateChangedFlags.
        StreamingScreens.showLinkPrompt(loading, clock, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
