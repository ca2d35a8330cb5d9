/*
 * Runs SideEffectTask under Robolectric for two of its selector bytes. With a DataStoreKey it
 * returns the preferences file path under the app's files directory. With a TextClassification it
 * starts the classification's intent from the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideEffectTaskAndroidTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesFileSitsUnderDatastore() {
        // Selector byte 1 with key "settings" yields files/datastore/settings.preferences_pb,
        // compared by File equality.
        Object file = new SideEffectTask(app, new DataStoreKey("settings"), (byte) 1).invoke();
        assertEquals(new File(app.getFilesDir(), "datastore/settings.preferences_pb"), file);
    }

    @Test
    public void classificationIntentIsSent() {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        TextClassification classification = new TextClassification.Builder().setText("123").setIntent(dial).build();
        new SideEffectTask(app, classification, (byte) 3).invoke();
        // The Robolectric shadow records activities started from the application, so the intent
        // read back must keep the dial action and number.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals(Uri.parse("tel:123"), started.getData());
    }
}
