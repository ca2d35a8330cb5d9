package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The ingest buttons' labels: kind 1 the details toggle (Hide details while shown), kind 2 the add button. */
public final class IngestContentLambda implements Function3 {
    private final ObsUiState state;
    private final byte kind;

    public IngestContentLambda(ObsUiState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        if (kind == 1) {
            return new ActionDispatcher(state.detailsShown ? (byte) 6 : (byte) 10).invoke(scope, composerArg, changed);
        }
        TextWidget.text("Add an ingest", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composerArg, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
