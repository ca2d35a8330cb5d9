package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.CopyOnWriteArrayList

/** Stand-in for the holder of an ExoPlayer whose audio session is changed: the player. */
class PlayerHolder(@JvmField val player: PlayerCore)

/**
 * Stand-in for ExoPlayerImpl as an audio-session change uses it: verifyApplicationThread checks
 * that the call comes on the player's application thread.
 */
class PlayerCore(
    @JvmField val internalPlayer: PlaybackThread,
    @JvmField val listeners: ListenerSet,
    private val applicationLooper: Looper,
) {
    fun verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw IllegalStateException("Player is accessed on the wrong thread.")
        }
    }
}

/** Stand-in for ExoPlayerImplInternal: the playback thread's handler. */
class PlaybackThread(@JvmField val handler: SystemHandlerWrapper)

/**
 * Stand-in for Media3's SystemHandlerWrapper around [handler].
 */
class SystemHandlerWrapper(@JvmField val handler: Handler) {
    fun obtainMessage(what: Int, arg1: Int, arg2: Int): HandlerMessage = HandlerMessage(handler.obtainMessage(what, arg1, arg2))

    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}

/** Stand-in for SystemHandlerWrapper's message, sent to its handler by sendToTarget. */
class HandlerMessage(private val message: Message) {
    fun sendToTarget() = message.sendToTarget()
}

/** Stand-in for Player.Listener's audio-session callback. */
fun interface AudioSessionListener {
    fun onAudioSessionIdChanged(audioSessionId: Int)
}

/** Stand-in for Media3's ListenerSet: sendEvent hands an event, tagged by its flag, to every listener. */
class ListenerSet {
    private val listeners = CopyOnWriteArrayList<AudioSessionListener>()

    fun add(listener: AudioSessionListener) {
        listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: ListenerEvent) {
        for (listener in listeners) {
            event.invoke(listener)
        }
    }
}

/** Stand-in for the player's listener-event lambda: kind 4 tells a listener the new audio session [value]. */
class ListenerEvent(private val value: Int, private val kind: Int) {
    fun invoke(listener: AudioSessionListener) {
        if (kind == 4) {
            listener.onAudioSessionIdChanged(value)
        }
    }
}
