package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for small library helpers: sending a PendingIntent that may have been cancelled, and
 * opening a web page in the browser.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Sends the intent; one cancelled meanwhile is dropped. */
    public static void sendSafely(PendingIntent intent) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            // the target went away: nothing to do
        }
    }

    /** Opens url in the browser as a new task, naming referrer as the page's referrer. */
    public static void openUrl(Context context, String url, Uri referrer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(Intent.EXTRA_REFERRER, referrer)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
