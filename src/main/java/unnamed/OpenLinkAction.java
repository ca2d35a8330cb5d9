/*
 * Opens the target's address as a view intent when invoked, so whichever installed app handles
 * that kind of address shows it. The invoke method returns Unit, as Function0 requires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the ingest details' service link (their address) in the browser. */
public final class OpenLinkAction implements Function0 {
    private final Context context;
    private final ConnectionDetails target;
    private final byte tag;

    public OpenLinkAction(Context context, ConnectionDetails target, byte tag) {
        this.context = context;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target.address));
        // The new-task flag lets startActivity succeed when the context is not an activity;
        // Android refuses a start from such a context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
