package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.CopyOnWriteArrayList

/** Stand-in for the holder of an ExoPlayer whose audio session is changed (obf rj0): the player (i). */
class rj0(@JvmField val i: PlayerCore)

/**
 * Stand-in for ExoPlayerImpl as an audio-session change uses it: S checks that the call comes on
 * the player's application thread, l is the playback thread and m the listeners.
 */
class PlayerCore(
    @JvmField val l: PlaybackThread,
    @JvmField val m: ListenerSet,
    private val applicationLooper: Looper,
) {
    fun S() {
        if (Looper.myLooper() != applicationLooper) {
            throw IllegalStateException("Player is accessed on the wrong thread.")
        }
    }
}

/** Stand-in for ExoPlayerImplInternal: the playback thread's handler (o). */
class PlaybackThread(@JvmField val o: nt2)

/**
 * Stand-in for Media3's SystemHandlerWrapper (obf nt2) around handler a: b obtains a message,
 * e posts a runnable.
 */
class nt2(@JvmField val a: Handler) {
    fun b(what: Int, arg1: Int, arg2: Int): HandlerMessage = HandlerMessage(a.obtainMessage(what, arg1, arg2))

    fun e(runnable: Runnable): Boolean = a.post(runnable)
}

/** Stand-in for SystemHandlerWrapper's message: b sends it to its handler. */
class HandlerMessage(private val message: Message) {
    fun b() = message.sendToTarget()
}

/** Stand-in for Player.Listener's audio-session callback. */
fun interface AudioSessionListener {
    fun onAudioSessionIdChanged(audioSessionId: Int)
}

/** Stand-in for Media3's ListenerSet: e (sendEvent) hands an event, tagged by its flag, to every listener. */
class ListenerSet {
    private val listeners = CopyOnWriteArrayList<AudioSessionListener>()

    fun add(listener: AudioSessionListener) {
        listeners.add(listener)
    }

    fun e(eventFlag: Int, event: xe) {
        for (listener in listeners) {
            event.invoke(listener)
        }
    }
}

/** Stand-in for the player's listener-event lambda (obf xe): kind 4 tells a listener the new audio session [value]. */
class xe(private val value: Int, private val kind: Int) {
    fun invoke(listener: AudioSessionListener) {
        if (kind == 4) {
            listener.onAudioSessionIdChanged(value)
        }
    }
}
