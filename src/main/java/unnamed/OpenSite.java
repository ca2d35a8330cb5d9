/*
 * Opens the accounts site held in ACCOUNTS_SITE through a view intent when invoked, and returns
 * Unit as Function0 requires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the accounts site (kind 11) in the browser. */
public final class OpenSite implements Function0 {
    static final String ACCOUNTS_SITE = "https://accounts.example";

    private final Context context;
    private final byte kind;

    public OpenSite(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ACCOUNTS_SITE));
        // Needed because the context may be an application context, from which Android starts
        // activities only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
