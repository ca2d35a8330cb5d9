package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The "Link your account first" card's body: a spinner while the saved link is read, then the button that opens the Account tab. */
public final class LinkPromptBody implements Function2 {
    private final boolean loading;
    private final Function0 openAccount;

    public LinkPromptBody(boolean loading, Function0 openAccount) {
        this.loading = loading;
        this.openAccount = openAccount;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (loading) {
            composer.startReplaceGroup(-1790164796);
            ProgressSpinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
        } else {
            composer.startReplaceGroup(-1790164797);
            ButtonWidget.outlinedButton(openAccount, null, false, null, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1790164798, new ActionDispatcher((byte) 7), composer), composer, 805306368, 510);
        }
        composer.end(false);
        return Unit.INSTANCE;
    }
}
