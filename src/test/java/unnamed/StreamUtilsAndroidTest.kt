/*
 * Checks StreamUtils' Android-side helpers under Robolectric. Log text appends the cause's stack
 * trace, or a one-line note for a lookup failure. Bundle building keeps the later value for a
 * repeated key and rejects unsupported types. File errors wrap their cause with path details, and
 * the destination editor calls whichever change callback the latest composition supplied.
 */
package unnamed

import android.os.Bundle
import android.widget.EditText
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** StreamUtils' Android helpers: log messages, bundles, file errors; the destination editor's callbacks. */
@RunWith(RobolectricTestRunner::class)
class StreamUtilsAndroidTest {
    @Test
    fun logMessageWithItsCause() {
        // ShadowLog captures the entry, so its text can be checked: the cause's class and message
        // indented two spaces, frames indented six, and a trailing newline.
        StreamUtils.logErrorWithCause("Dash", "save failed", IOException("disk full"))
        val logged = ShadowLog.getLogsForTag("Dash").single()
        assertTrue(logged.msg.startsWith("save failed\n  java.io.IOException: disk full\n      at "))
        assertTrue(logged.msg.endsWith("\n"))
        // An UnknownHostException nested as the cause replaces the whole trace with a one-line
        // note, and a null cause leaves the message untouched.
        val offline = StreamUtils.formatLogMessage("m", IllegalStateException("x", UnknownHostException("h")))
        assertEquals("m\n  UnknownHostException (no network)\n", offline)
        assertEquals("plain", StreamUtils.formatLogMessage("plain", null))
    }

    @Test
    fun bundleByValueType() {
        val inner = Bundle()
        // Key "n" appears twice, and the later Long 4 replaces the Int 3; a null value still
        // creates its key.
        val bundle = StreamUtils.toBundle(KeyValue("n", 3), KeyValue("s", "x"), KeyValue("none", null), KeyValue("b", inner),
            KeyValue("arr", arrayOf("a", "b")), KeyValue("n", 4L))!!
        assertEquals(4L, bundle.get("n"))
        assertEquals("x", bundle.getString("s"))
        assertTrue(bundle.containsKey("none"))
        assertNull(bundle.getString("none"))
        assertSame(inner, bundle.getBundle("b"))
        assertEquals(listOf("a", "b"), bundle.getStringArray("arr")!!.toList())
        try {
            // A value with no Bundle slot, here a bare Any, throws IllegalArgumentException.
            StreamUtils.toBundle(KeyValue("o", Any()))
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun fileErrorsCarryThePath() {
        val cause = IOException("denied")
        val file = File(System.getProperty("java.io.tmpdir"), "dash-store.pb")
        val error = StreamUtils.withParentInfo(file, cause)
        assertSame(cause, error.cause)
        // The message begins with the canonical path and then reports free space; the rest of the
        // text is not checked.
        assertTrue(error.message!!.startsWith("Inoperable file: canonical[" + file.canonicalPath + "] freeSpace["))
    }

    @Test
    fun editorFieldsCallTheLatestChangeCallbackForAnEqualForm() {
        val seen = mutableListOf<String>()
        var round = "first"
        val nothing: () -> Any? = { Unit }
        val host = ComposeHostView(RuntimeEnvironment.getApplication())
        host.setContent { composer, _ ->
            val tag = round
            val onChange: (Any?) -> Any? = { value ->
                seen += tag + ":" + (value as DestinationForm).id
                Unit
            }
            StreamUtils.destinationEditor(DestinationForm(), null, null, false, true, onChange, nothing, nothing, composer as Composer, 0)
            Unit
        }
        // round changes after the first pass, so the text typed below must reach the callback
        // built in the recomposition, tagged "second".
        round = "second"
        host.composer.composeNow()
        // Typing "tw" into the first EditText in the host sets the form's id, which the callback
        // reports.
        Launch.views(host, EditText::class.java)[0].setText("tw")
        assertEquals(listOf("second:tw"), seen)
    }
}
