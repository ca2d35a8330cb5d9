package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The app's root (composer, changed): the Cloud Streaming screen with the account link card under
 * it (AccountLinkContent variant 14), or the Account screen once the app's "Open the Account tab"
 * action (the card's link, the screen's link prompt) has set {@code accountTab}.
 */
public final class CloudStreamingApp implements Function2 {
    private final SessionManager sessionManager;
    private final CloudStreamingSync sync;
    private final StudioFactory studioFactory;
    private final CoroutineScope scope;
    private final SnapshotMutableStateImpl accountTab;
    private final Function0 openAccount;

    public CloudStreamingApp(SessionManager sessionManager, CloudStreamingSync sync, StudioFactory studioFactory,
                             CoroutineScope scope, SnapshotMutableStateImpl accountTab) {
        this.sessionManager = sessionManager;
        this.sync = sync;
        this.studioFactory = studioFactory;
        this.scope = scope;
        this.accountTab = accountTab;
        this.openAccount = () -> {
            accountTab.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        StateFlow sessionStates = sessionManager.getSessionStateFlow();
        if ((Boolean) accountTab.getValue()) {
            composer.startReplaceGroup(-1513350390);
            AccountScreen.show(sessionManager, sync, scope, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1513350391);
            StreamingScreens.showCloudStreaming(sync, studioFactory, sessionStates, openAccount, EmptyModifier.INSTANCE, composer, 0);
            SnapshotMutableStateImpl session = StateFactory.collectAsState(sessionStates, composer, 0);
            Context context = (Context) composer.consume(AndroidLocals.context);
            Widgets.section("Account", null, null, null, new AccountLinkContent(openAccount, context, session), composer, 0, 10);
            // The update card sits beside the link card; whether an update is available survives recomposition.
            Object available = composer.rememberedValue();
            if (available == Composer.Empty) {
                available = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(available);
            }
            Widgets.section("Updates", null, null, null, new UpdateCard(context, scope, (SnapshotMutableStateImpl) available), composer, 0, 10);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
