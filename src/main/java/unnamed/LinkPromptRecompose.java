package unnamed;

import kotlin.Unit;

/** Restarts StreamingScreens.showLinkPrompt with the arguments of its last call. */
public final class LinkPromptRecompose implements ComposeContent {
    private final boolean loading;
    private final Clock clock;
    private final int changed;

    public LinkPromptRecompose(boolean loading, Clock clock, int changed) {
        this.loading = loading;
        this.clock = clock;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        StreamingScreens.showLinkPrompt(loading, clock, (Composer) composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
