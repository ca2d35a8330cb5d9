/*
 * parseNonNegativeInt trims its input. Blank text gives 0 only when the flag is true and null
 * otherwise, while negative numbers and text with non-digits give null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The destination form's max bitrate field (issue 9): numbers only, through parseNonNegativeInt. */
public class DestinationFormTest {
    @Test
    public void maxBitrateTakesTrimmedNonNegativeNumbersAndEmptyOnlyWhenAllowed() {
        assertEquals(Integer.valueOf(42), StreamUtils.parseNonNegativeInt(" 42 ", false));
        assertEquals(Integer.valueOf(0), StreamUtils.parseNonNegativeInt("  ", true));
        assertNull(StreamUtils.parseNonNegativeInt("", false));
        assertNull(StreamUtils.parseNonNegativeInt("-1", true));
        assertNull(StreamUtils.parseNonNegativeInt("12k", true));
    }
}
