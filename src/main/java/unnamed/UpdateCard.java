package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The update card beside the account link card (AccountLinkContent variant 14): "Check for updates"
 * runs the update check (SideEffectTask variant 4), which sets available; when the cloud has a
 * newer version the card shows "Update available" and "Open download page", which opens the
 * download page (SideEffectTask's default variant). The check is remembered per scope, the page
 * per context.
 */
public final class UpdateCard implements SceneContentFunction {
    public final Context context;
    public final CoroutineScope scope;
    public final SnapshotMutableStateImpl available;

    public UpdateCard(Context context, CoroutineScope scope, SnapshotMutableStateImpl available) {
        this.context = context;
        this.scope = scope;
        this.available = available;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Composer composer = (Composer) receiver;
        boolean changed = composer.changed(scope);
        Object check = composer.rememberedValue();
        if (changed || check == Composer.Empty) {
            Function1 setAvailable = value -> {
                available.setValue(value);
                return Unit.INSTANCE;
            };
            check = new SideEffectTask(scope, setAvailable, (byte) 4);
            composer.updateRememberedValue(check);
        }
        ButtonWidget.show((Function0) check, null, false, null, null, null,
                ComposableLambdas.rememberComposableLambda(-1870357346, new ActionDispatcher((byte) 27), composer), composer, 805306368, 510);
        if (Boolean.TRUE.equals(available.getValue())) {
            new SettingsLabelLambda((byte) -1).invoke(composer, 0);
            changed = composer.changed(context);
            Object openPage = composer.rememberedValue();
            if (changed || openPage == Composer.Empty) {
                openPage = new SideEffectTask(context, new AppInfo(), (byte) -1);
                composer.updateRememberedValue(openPage);
            }
            ButtonWidget.show((Function0) openPage, null, false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1870357347, new ActionDispatcher((byte) 28), composer), composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
