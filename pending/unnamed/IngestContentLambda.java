package unnamed;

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
        Composer composer = (Composer) composerArg;
        String text = kind == 1 ? (state.detailsShown ? "Hide details" : "Show connection details") : "Add an ingest";
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
