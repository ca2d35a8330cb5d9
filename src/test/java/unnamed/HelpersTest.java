/*
 * Checks small pieces: PluginRegistry's plugin list, CancelStreamTask skipping pushed bytes and
 * resetting an HTTP/2 stream, and NetworkTypeListener mapping display-info overrides to a network
 * type and telling listeners of changes. It also checks the rules of SegmentBounds,
 * CompletionListener and OverlayException.
 */
package unnamed;

import static org.junit.Assert.*;

import android.telephony.TelephonyDisplayInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class HelpersTest {
    @Test
    public void pluginRegistryListsItsOneProviderOnce() {
        assertEquals(1, PluginRegistry.plugins.size());
        assertTrue(PluginRegistry.plugins.get(0) instanceof DefaultExtensionProvider);
        assertThrows(UnsupportedOperationException.class, () -> PluginRegistry.plugins.add(new DefaultExtensionProvider()));
    }

    @Test
    public void cancelStreamTaskSkipsThePushedBytesAndResetsTheStream() {
        Buffer out = new Buffer();
        Connection connection = new Connection(new Object(), new Http2Writer(out));
        connection.streams.add(3);
        connection.streams.add(5);
        Buffer pushed = new Buffer().writeUtf8("hello, more");
        // Skipping 5 bytes consumes "hello"; the task then writes a cancel reset for stream 3 and
        // drops it from the connection's streams.
        assertSame(Unit.INSTANCE, new CancelStreamTask(connection, 3, pushed, 5, true).invoke());
        assertEquals(", more", pushed.readUtf8());
        // RST_STREAM: length 4, type 3, flags 0, stream 3, error CANCEL (8).
        assertEquals(ByteString.decodeHex("000004030000000003" + "00000008"), out.readByteString());
        assertEquals(List.of(5), new ArrayList<>(connection.streams));
    }

    @Test
    public void cancelStreamTaskWithTooFewBytesWritesNothingAndKeepsTheStream() {
        Buffer out = new Buffer();
        Connection connection = new Connection(new Object(), new Http2Writer(out));
        connection.streams.add(3);
        // With 3 bytes where 5 are to be skipped, the task neither writes a frame nor removes the
        // stream.
        new CancelStreamTask(connection, 3, new Buffer().writeUtf8("abc"), 5, false).invoke();
        assertEquals(0, out.size());
        assertTrue(connection.streams.contains(3));
    }

    @Test
    public void networkTypeListenerReports5gNonStandaloneAndElse4g() {
        NetworkStatus status = new NetworkStatus();
        List<Integer> told = new ArrayList<>();
        Listener listener = told::add;
        // Delivering through Runnable::run makes listener calls happen on the calling thread, so
        // told fills before each assertion.
        status.listeners.add(new WeakListenerHolder(status, listener, Runnable::run));
        NetworkTypeListener networkTypeListener = new NetworkTypeListener(status);
        for (int override : new int[] {3, 4, 5, 0, 1, 2, 99}) {
            networkTypeListener.onDisplayInfoChanged(new TelephonyDisplayInfo(13, override));
            assertEquals("override " + override, override >= 3 && override <= 5 ? 10 : 5, status.networkType);
        }
        // Only changes are told: 3 moves the type to 10, 4 and 5 keep it, 0 moves it to 5, and 1,
        // 2 and 99 keep it.
        assertEquals(List.of(10, 5), told);
    }

    @Test
    public void valueTypesKeepTheirRules() {
        String first = new String("seg");
        // same compares the two strings by identity, so an equal but separate string gives false.
        assertTrue(new SegmentBounds(first, first, 2).same);
        assertFalse(new SegmentBounds(first, new String("seg"), 2).same);
        List<String> calls = new ArrayList<>();
        // The lambda supplies only onCompleted; onEvent and onProgress leave it uncalled, and the
        // priority is 0.
        CompletionListener listener = () -> calls.add("completed");
        listener.onEvent(new PlaybackEvent());
        listener.onProgress(1, 7L);
        listener.onCompleted();
        assertEquals(0, listener.getPriority());
        assertEquals(List.of("completed"), calls);
        IOException cause = new IOException("disk");
        assertSame(cause, new OverlayException("save failed", cause).getCause());
    }
}
