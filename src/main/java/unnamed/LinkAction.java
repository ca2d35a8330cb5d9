/*
 * A click handler for a pending device link. It acts on the context and the pending request
 * captured when it was built. The kind byte picks between putting the user code on the system
 * clipboard and launching a view intent for the verification URL.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The pending device link's buttons: kind 0 copies the user code, kind 1 opens the verification page. */
public final class LinkAction implements Function0 {
    private final Context context;
    private final SessionState.WaitingForApproval pending;
    private final byte kind;

    public LinkAction(Context context, SessionState.WaitingForApproval pending, byte kind) {
        this.context = context;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 takes the page-opening branch.
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "code" is only the clip's label; the copied text is the user code.
            clipboard.setPrimaryClip(ClipData.newPlainText("code", pending.userCode));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pending.verificationUrl));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
