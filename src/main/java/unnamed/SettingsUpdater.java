package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An Anti-Drop form field's on-change: puts a copy of the form with field n (2 to 6 the texts in order, 7 the switch) into the form's state. */
public final class SettingsUpdater implements Function1 {
    private final SnapshotMutableStateImpl form;
    private final byte field;

    public SettingsUpdater(SnapshotMutableStateImpl form, byte field) {
        this.form = form;
        this.field = field;
    }

    @Override
    public Object invoke(Object value) {
        AntiDropForm f = (AntiDropForm) form.getValue();
        form.setValue(new AntiDropForm(
                field == 2 ? (String) value : f.fallbackScene,
                field == 3 ? (String) value : f.sourceName,
                field == 4 ? (String) value : f.bitrateThreshold,
                field == 5 ? (String) value : f.offlineScene,
                field == 7 ? (Boolean) value : f.switchBackInstantly,
                field == 6 ? (String) value : f.offlineTimeout));
        return Unit.INSTANCE;
    }
}
