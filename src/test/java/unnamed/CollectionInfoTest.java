/*
 * Checks that CollectionInfo equals, hashes and prints by its row and column counts, in that
 * order, and keeps a negative count as given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CollectionInfoTest {
    @Test
    public void valueRules() {
        CollectionInfo info = new CollectionInfo(2, 3);
        assertEquals(new CollectionInfo(2, 3), info);
        assertEquals(65, info.hashCode());
        assertEquals("CollectionInfo(rowCount=2, columnCount=3)", info.toString());
        assertNotEquals(new CollectionInfo(3, 2), info);
        assertEquals(-1, new CollectionInfo(-1, 0).rowCount);
    }
}
