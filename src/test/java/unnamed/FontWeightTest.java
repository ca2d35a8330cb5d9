/*
 * Checks that FontWeight accepts weights from 1 to 1000 inclusive, and that it orders, equals,
 * hashes and prints by weight. The named constants sit at 400, 500, 600 and 700. It also checks
 * TextUtil's string, hash, map and throw helpers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class FontWeightTest {
    @Test
    public void weightsOutsideOneToAThousandAreRefused() {
        // 0 and 1001 sit just outside each end of the range.
        for (int weight : new int[] {0, 1001, -400}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new FontWeight(weight));
            assertEquals("Font weight can be in range [1, 1000]. Current value: " + weight, e.getMessage());
        }
        assertEquals(1, new FontWeight(1).weight);
        assertEquals(1000, new FontWeight(1000).weight);
    }

    @Test
    public void weightsOrderAndEqualByValue() {
        List<FontWeight> weights = new ArrayList<>(List.of(FontWeight.BOLD, new FontWeight(100), FontWeight.NORMAL, FontWeight.SEMI_BOLD, FontWeight.MEDIUM));
        Collections.sort(weights);
        assertEquals(List.of(new FontWeight(100), FontWeight.NORMAL, FontWeight.MEDIUM, FontWeight.SEMI_BOLD, FontWeight.BOLD), weights);
        assertEquals(List.of(100, 400, 500, 600, 700), weights.stream().map(w -> w.weight).toList());
        assertEquals(new FontWeight(700), FontWeight.BOLD);
        assertEquals(FontWeight.BOLD.hashCode(), new FontWeight(700).hashCode());
        assertEquals("FontWeight(weight=700)", FontWeight.BOLD.toString());
    }

    @Test
    public void textUtilBuildsStringsAndHashes() {
        // The third argument comes first: "a", then 1, ", ", 2 and ")".
        assertEquals("a1, 2)", TextUtil.concatFiveMixed(1, 2, "a", ", ", ")"));
        assertEquals("xyz", TextUtil.concatThree("x", "y", "z"));
        assertEquals(" [n, name]", TextUtil.appendTwo(new StringBuilder(" [n, "), "name", "]"));
        // 248 is (3 + 5) * 31; the long version likewise adds the long's hash and 1 before
        // multiplying by 31.
        assertEquals(248, TextUtil.hashCombineInt(3, 5, 31));
        assertEquals((Long.hashCode(1L << 40) + 1) * 31, TextUtil.hashCombineLong(1, 31, 1L << 40));
        HashMap<String, Integer> map = new HashMap<>();
        // Both values go under key k, and the map ends with 2.
        TextUtil.putTwoInts(1, map, "k", 2, "k");
        assertEquals(Integer.valueOf(2), map.get("k"));
        StringBuilder line = new StringBuilder();
        // The packed color long is written as a Color description followed by the given separator.
        TextUtil.appendLongLine(0xFFFF0000L << 32, line, "\n");
        assertEquals("Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)\n", line.toString());
    }

    @Test
    public void textUtilFailuresThrow() {
        assertEquals(Integer.MAX_VALUE, TextUtil.decrementChecked(Integer.MIN_VALUE));
        assertThrows(NullPointerException.class, () -> TextUtil.decrementChecked(0));
        assertThrows(IllegalStateException.class, () -> TextUtil.throwIllegalState("lost"));
        assertThrows(IllegalArgumentException.class, () -> TextUtil.throwIllegalArgument("lost"));
        // A null argument passes without throwing.
        TextUtil.throwIfNotNull(null);
        assertThrows(IllegalStateException.class, () -> TextUtil.throwIfNotNull("set"));
    }
}
