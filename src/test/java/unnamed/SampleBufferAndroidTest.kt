/*
 * Android-side checks of SampleBuffer under Robolectric, in two roles. As an audio-session holder,
 * its updateValue passes a new id to a playback handler and to listeners only when the id changes.
 * As a post target, it runs blocks through a SystemHandlerWrapper sink. Posted work runs only when
 * the test idles the main looper.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SampleBufferAndroidTest {
    @Test
    fun audioSessionChangeReachesPlaybackThreadAndListeners() {
        val messages = ArrayList<Pair<Int, Int>>()
        val playback = Handler(Looper.getMainLooper()) { msg: Message -> messages.add(msg.what to msg.arg1); true }
        val listeners = ListenerSet()
        val heard = ArrayList<Int>()
        listeners.add { heard.add(it) }
        // The fields are wired by hand: freeEntries holds the player and entries the current
        // session id, 0.
        val session = SampleBuffer(0)
        session.freeEntries = PlayerHolder(PlayerCore(PlaybackThread(SystemHandlerWrapper(playback)), listeners, Looper.getMainLooper()))
        session.entries = 0
        session.updateValue(7)
        // The second 7 equals the stored value and sends nothing, so exactly one message and one
        // listener call are expected.
        session.updateValue(7)
        shadowOf(Looper.getMainLooper()).idle()
        // The handler records what and arg1, and the new id 7 travels as arg1.
        assertEquals(listOf(40 to 7), messages)
        assertEquals(listOf(7), heard)
    }

    @Test
    fun postIsDroppedOnceTheLooperThreadEnds() {
        val buffer = SampleBuffer(0)
        buffer.sink = SystemHandlerWrapper(Handler(Looper.getMainLooper()))
        var ran = false
        buffer.post { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        val thread = HandlerThread("ended").apply { start() }
        val ended = Handler(thread.looper)
        // Quitting and joining the thread leaves a Handler whose looper has ended.
        thread.quit()
        thread.join()
        buffer.sink = SystemHandlerWrapper(ended)
        var late = false
        buffer.post { late = true }
        // A post to the ended looper is dropped without throwing, and no idling is needed because
        // nothing could run the block.
        assertFalse(late)
    }
}
