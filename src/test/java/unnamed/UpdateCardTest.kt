/*
 * Runs UpdateCard against a local cloud server whose advertised version the test sets. The test
 * presses the card's buttons and lets the main looper settle until the answer shows. ApiClient
 * reads its base address from a system property, so the test sets it before the card is built and
 * stop() clears it. Once an update is offered, the download button must start a view intent that
 * carries the app's referrer.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 15 as a new user meets it: the update card against the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
class UpdateCardTest {
    /**
     * Each test instance starts its own server, and stop() shuts it down after the test.
     */
    private val cloud = CloudStandIn().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty(ApiClient.BASE_PROPERTY)
        cloud.shutdown()
    }

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    private fun ComposeHostView.text(label: String) = texts(this).firstOrNull { it.text.toString() == label }

    /** Presses the button, then lets the check's answer reach the screen (until [shows] appears, or a second passes). */
    private fun ComposeHostView.press(label: String, shows: String? = null) {
        (text(label) as Button).performClick()
        // With no expected text the loop waits the whole second. With one, it stops as soon as
        // that text appears, or after five seconds.
        val until = System.currentTimeMillis() + if (shows == null) 1000 else 5000
        while (System.currentTimeMillis() < until && (shows == null || text(shows) == null)) {
            // The check runs on Dispatchers.IO, off the main thread, so the loop keeps idling the
            // main looper and sleeping until the result has been posted and composed.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun updateAvailableOnlyForANewerVersionAndThePageOpens() {
        System.setProperty(ApiClient.BASE_PROPERTY, cloud.url())
        val host = ComposeHostView(app)
        val card = UpdateCard(app, CoroutineScope(Dispatchers.IO), SnapshotMutableStateImpl(false))
        host.setContent { composer, changed -> card.invoke(composer, changed) }
        // Lets the first composition finish, so the button exists before press looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        host.press("Check for updates")
        // At the server's starting version no update is offered.
        assertEquals(null, host.text("Update available"))
        cloud.setVersion("1.1.0")
        host.press("Check for updates", shows = "Update available")
        assertTrue(host.text("Update available") != null)
        (host.text("Open download page") as Button).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://app.example/control/#beta-download"), started.data)
        assertEquals(Uri.parse("android-app://" + app.packageName), started.getParcelableExtra(Intent.EXTRA_REFERRER))
    }
}
