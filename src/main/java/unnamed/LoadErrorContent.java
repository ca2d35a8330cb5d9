package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A card's body after its load failed: the error and a retry. The tag names the load: 0 Anti-Drop,
 * 1 Destinations, 2 Additional Ingests, 3 OBS configuration.
 */
public final class LoadErrorContent implements Function2 {
    private final LoadProgress load;
    private final CloudStreamingSync sync;
    private final byte tag;

    public LoadErrorContent(LoadProgress load, CloudStreamingSync sync, byte tag) {
        this.load = load;
        this.sync = sync;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        TextWidget.text(((LoadFailed) load).error, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        Function0 retry = () -> {
            sync.retryLoad(tag);
            return Unit.INSTANCE;
        };
        ButtonWidget.outlinedButton(retry, null, false, null, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(793548343, new DialogButtonContent((byte) 2), composer), composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
