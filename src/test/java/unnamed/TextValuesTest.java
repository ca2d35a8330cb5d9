/*
 * Checks the value behaviour of small text types: TransformedText equality and hashing over its
 * text and offset mapping, TextContextMenuItem's string form, and PlatformParagraphStyle's
 * equality over both constructor fields. It also runs ToggleCoroutine steps against a logging
 * ToggleHost subclass. The log shows which host methods the steps call, and that a failed result
 * stops a step before the host is reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import org.junit.Test;

public class TextValuesTest {
    @Test
    public void transformedTextEqualsByTextAndMapping() {
        OffsetMapping identity = offset -> offset;
        TransformedText a = new TransformedText(new StyledText("abc"), identity);
        // Both sides share the one identity mapping object, so only the text decides equality
        // here.
        assertEquals(a, new TransformedText(new StyledText("abc"), identity));
        assertEquals(a.hashCode(), new TransformedText(new StyledText("abc"), identity).hashCode());
        assertNotEquals(a, new TransformedText(new StyledText("abd"), identity));
        assertNotEquals(a, new TransformedText(new StyledText("abc"), offset -> offset + 1));
        TransformedText unmapped = new TransformedText(new StyledText("abc"), null);
        // A null mapping makes both hashCode and equals throw rather than compare it as a value.
        assertThrows(NullPointerException.class, unmapped::hashCode);
        assertThrows(NullPointerException.class, () -> unmapped.equals(a));
    }

    @Test
    public void contextMenuItemShowsKeyLabelAndIcon() {
        TextContextMenuItem item = new TextContextMenuItem("copy", "Copy", 7, session -> Unit.INSTANCE);
        assertEquals("TextContextMenuItem(key=copy, label=\"Copy\", leadingIcon=7)", item.toString());
    }

    @Test
    public void paragraphStyleComparesBothFields() {
        assertEquals(PlatformParagraphStyle.defaultStyle, new PlatformParagraphStyle());
        assertEquals(new PlatformParagraphStyle().hashCode(), PlatformParagraphStyle.defaultStyle.hashCode());
        assertNotEquals(new PlatformParagraphStyle(1, false), new PlatformParagraphStyle(0, false));
        assertNotEquals(new PlatformParagraphStyle(0, true), new PlatformParagraphStyle(0, false));
        // The int field prints as an EmojiSupportMatch name and the boolean as includeFontPadding.
        assertEquals("PlatformParagraphStyle(includeFontPadding=true, emojiSupportMatch=EmojiSupportMatch.All)",
                new PlatformParagraphStyle(2, true).toString());
    }

    /**
     * Records each host callback in order, so the test can read which steps ran.
     */
    static final class Host extends ToggleHost {
        final StringBuilder log = new StringBuilder();

        public void refresh() {
            log.append("refresh ");
        }

        public void apply(boolean enabled) {
            log.append("apply ").append(enabled).append(' ');
        }

        public void reset() {
            log.append("reset ");
        }
    }

    @Test
    public void toggleStepsActOnTheHost() {
        Host host = new Host();
        host.enabled = true;
        ContinuationParam completion = null;
        // Each ToggleCoroutine runs the step its byte selects. Five runs leave four log entries,
        // so one of these runs calls no logged host method.
        new ToggleCoroutine(host, completion, (byte) 2).invoke(completion);
        new ToggleCoroutine(host, completion, (byte) 0).invoke(completion);
        new ToggleCoroutine(host, completion, (byte) 2).invoke(completion);
        new ToggleCoroutine(host, completion, (byte) 1).invoke(completion);
        new ToggleCoroutine(host, completion, (byte) 9).invoke(completion);
        assertEquals("apply true apply false refresh reset ", host.log.toString());
        // a failed result is rethrown before the host is touched
        IllegalStateException failure = new IllegalStateException("failed");
        assertThrows(IllegalStateException.class, () -> new ToggleCoroutine(host, completion, (byte) 3).invokeSuspend(new ParseFailure(failure)));
        assertEquals("apply true apply false refresh reset ", host.log.toString());
    }
}
