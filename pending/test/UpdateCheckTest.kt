package unnamed

import android.content.Intent
import android.net.Uri
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 15: the update check (SideEffectTask 4) against the stand-in cloud, and the download page (default). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val cloud = CloudStandIn().start()

    @After
    fun stop() {
        System.clearProperty(ApiClient.BASE_PROPERTY)
        cloud.shutdown()
    }

    @Test
    fun updateShowsOnlyForANewerVersionAndTheButtonOpensThePage() {
        System.setProperty(ApiClient.BASE_PROPERTY, cloud.url())
        val available = LinkedBlockingQueue<Any?>()
        val updater = StateUpdate { available.add(it); UnitValue.INSTANCE }
        val scope = CoroutineScope(Dispatchers.IO)
        SideEffectTask(scope, updater, 4.toByte()).invoke()
        assertEquals(false, available.poll(5, TimeUnit.SECONDS))
        cloud.setVersion("1.0.10")
        SideEffectTask(scope, updater, 4.toByte()).invoke()
        assertEquals(true, available.poll(5, TimeUnit.SECONDS))

        val app = RuntimeEnvironment.getApplication()
        SideEffectTask(app, AppInfo(), 6.toByte()).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://app.example/control/#beta-download"), started.data)
        assertEquals(Uri.parse("android-app://" + app.packageName), started.getParcelableExtra(Intent.EXTRA_REFERRER))
    }
}
