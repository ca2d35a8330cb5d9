/*
 * Renders the Account section from two collected flows, the session state and the sync's UI state,
 * plus a remembered flag that opens the unlink confirmation. show collects them and hands them to
 * body, which picks one branch by session type: account details with unlink, the pending device
 * code, a spinner, or a problem line with the link button. Each branch wraps its composables in
 * its own replace group, and every suspending call it makes (poll, sign-out, device login) is
 * launched in the given scope.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Account screen: while not linked, the "Link to … account" button starts a device login;
 * while it waits for approval, the code with Copy code, Open and Cancel (AccountLinkContent
 * variant 1); once linked, the account's details (variant 0) and "Unlink this app", which asks
 * before it unlinks.
 */
public final class AccountScreen {
    private AccountScreen() {
    }

    /**
     * Built once when the class loads, so each composition reuses the same label lambdas.
     */
    public static final ComposableLambda linkText = new ComposableLambda(-1418407361, false, new DialogButtonContent((byte) 9));
    public static final ComposableLambda unlinkAppText = new ComposableLambda(-1418407362, false, new DialogButtonContent((byte) 4));
    public static final ComposableLambda unlinkText = new ComposableLambda(-1418407363, false, new DialogButtonContent((byte) 5));

    /**
     * Every group opened here is closed before returning, so the composer's group nesting stays
     * balanced for the caller.
     */
    public static void show(SessionManager sessionManager, CloudStreamingSync sync, CoroutineScope scope, Composer composer) {
        composer.startReplaceGroup(-1418407360);
        SnapshotMutableStateImpl sessionState = StateFactory.collectAsState(sessionManager.getSessionStateFlow(), composer, 0);
        SnapshotMutableStateImpl uiState = StateFactory.collectAsState(sync.state, composer, 0);
        Object remembered = composer.rememberedValue();
        // Empty only on the first composition: the flag is created false and stored, and later
        // recompositions get the same state object, so an open dialog stays open.
        if (remembered == Composer.Empty) {
            // Whether the unlink confirmation is open.
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        SnapshotMutableStateImpl confirming = (SnapshotMutableStateImpl) remembered;
        Context context = (Context) composer.consume(AndroidLocals.context);
        // The session is read once per composition of show, while the UI state is read inside the
        // lambda when the section composes its body.
        SessionState session = (SessionState) sessionState.getValue();
        Function2 body = (c, changed) -> {
            body(session, (ObsUiState) uiState.getValue(), confirming, context, sessionManager, sync, scope, (Composer) c);
            return Unit.INSTANCE;
        };
        Widgets.section("Account", null, null, null, body, composer, 0, 10);
        composer.end(false);
    }

    /**
     * Each branch opens a replace group with its own key and closes it, so moving between session
     * states replaces that part of the composition instead of reusing another branch's slots.
     */
    private static void body(SessionState session, ObsUiState ui, SnapshotMutableStateImpl confirming, Context context,
                             SessionManager sessionManager, CloudStreamingSync sync, CoroutineScope scope, Composer composer) {
        if (session instanceof SessionState.Active) {
            composer.startReplaceGroup(-1418407365);
            Function0 retry = () -> {
                launch(scope, (s, cont) -> sync.pollStatus(true, cont));
                return Unit.INSTANCE;
            };
            // Variant 0 gets the account state from accountState and the retry, which launches a
            // status poll.
            new AccountLinkContent(accountState(ui), retry, session, (byte) 0).invoke(composer, 0);
            Function0 ask = () -> {
                confirming.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            ButtonWidget.outlinedButton(ask, null, false, null, null, null, null, null, unlinkAppText, composer, 805306368, 510);
            // Reading the flag here makes this branch recompose when Unlink this app or the dialog
            // buttons change it.
            if ((Boolean) confirming.getValue()) {
                composer.startReplaceGroup(-1418407366);
                Function0 dismiss = () -> {
                    confirming.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                // The dialog closes at once, before the sign-out launched next has finished.
                Function0 unlink = () -> {
                    confirming.setValue(Boolean.FALSE);
                    launch(scope, (s, cont) -> sessionManager.signOut(cont));
                    return Unit.INSTANCE;
                };
                Function2 confirm = (c, changed) -> {
                    ButtonWidget.textButton(unlink, null, false, null, null, null, unlinkText, (Composer) c, 805306368, 510);
                    return Unit.INSTANCE;
                };
                Function2 cancel = (c, changed) -> {
                    ButtonWidget.textButton(dismiss, null, false, null, null, null, DelayUtils.cancelText, (Composer) c, 805306368, 510);
                    return Unit.INSTANCE;
                };
                // The same dismiss action is passed first and backs Cancel, so either way only the
                // flag is cleared and nothing is signed out.
                AlertDialogWidget.show(dismiss, confirm, null, cancel, null, null, null, 0L, 0L, 0L, 0L, null, composer, 0);
                composer.end(false);
            } else {
                // An empty group in place of the dialog keeps both sides of the condition opening
                // and closing one group.
                composer.startReplaceGroup(-1418407367);
                composer.end(false);
            }
            composer.end(false);
        } else if (session instanceof SessionState.WaitingForApproval) {
            composer.startReplaceGroup(-1418407368);
            // cancelLogin runs directly on the click, without a coroutine.
            Function0 cancel = () -> {
                sessionManager.cancelLogin();
                return Unit.INSTANCE;
            };
            new AccountLinkContent(session, cancel, context, (byte) 1).invoke(composer, 0);
            composer.end(false);
        } else if (session instanceof SessionState.Idle || session instanceof DeviceLoginRequest) {
            // The saved link is being read, or the login is being started.
            composer.startReplaceGroup(-1418407369);
            ProgressSpinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1418407370);
            // Null for every state but StorageUnavailable and Failed, so only the link button
            // shows then.
            String problem = problem(session);
            if (problem != null) {
                TextWidget.text(problem, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            Function0 link = () -> {
                // The request is made on the click and then handed to the launched device login.
                DeviceLoginRequest request = sessionManager.beginLogin();
                launch(scope, (s, cont) -> sessionManager.startDeviceLogin(request, cont));
                return Unit.INSTANCE;
            };
            ButtonWidget.primaryButton(link, null, false, null, null, null, null, null, linkText, composer, 805306368, 510);
            composer.end(false);
        }
    }

    /** The linked account's details as the session check read them: loaded, failed with the status, or still being read. */
    static AccountState accountState(ObsUiState ui) {
        // Account details win over access: with account present the state is loaded whatever
        // access says, e.g. an email with Unavailable access still gives AccountLoaded. This never
        // returns AccountIdle.
        if (ui.account != null) {
            return new AccountLoaded(new AccountDetails(ui.account.email));
        }
        if (ui.access == CloudAccess.Unavailable) {
            return AccountFailed.INSTANCE;
        }
        return AccountLoading.INSTANCE;
    }

    /** Why the app is not linked, for a failed login or an unreadable saved link; null otherwise. */
    static String problem(SessionState session) {
        // Checked before Failed; any state that is neither gives null.
        if (session instanceof SessionState.StorageUnavailable) {
            return "Saved link unreadable";
        }
        if (!(session instanceof SessionState.Failed)) {
            return null;
        }
        switch (((SessionState.Failed) session).reason) {
            case Expired:
                return "The code expired. Link again for a new one.";
            case AccountClosed:
                return "This account is closed.";
            case TooManyInstallations:
                return "Too many apps are linked to this account. Unlink one, then try again.";
            case RateLimited:
                return "Too many tries. Wait a moment, then try again.";
            case StorageFailed:
                return "The link could not be saved on this device.";
            // Every reason not named above gets the service-unavailable text.
            default:
                return "The account service is unavailable. Try again later.";
        }
    }

    /**
     * Launched with the scope's own context and default start; the job is not returned, so only
     * the scope can cancel it.
     */
    private static void launch(CoroutineScope scope, kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
