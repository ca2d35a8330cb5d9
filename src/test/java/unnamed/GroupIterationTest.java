/*
 * Checks three kinds of iteration. CursorIterable walks a GroupTable's children and skips the
 * groups a GroupFilter rejects, along with their subtrees. CombinedIterator walks ItemGroup
 * children without removal, and walks a MapBuilder's entries with removal through the builder.
 * DefaultsHolder gives one shared empty default and fresh instances.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class GroupIterationTest {
    private static void walk(Iterable group, List<Integer> into) {
        for (Object child : group) {
            CursorIterable cursor = (CursorIterable) child;
            into.add(cursor.position);
            walk(cursor, into);
        }
    }

    @Test
    public void groupTreeIteratesInOrderSkippingFilteredGroups() {
        // 0 { 1 { 2, 3 }, 4 { 5 }, 6 }: the filter leaves out key 40 with its child
        GroupTable table = new GroupTable(new int[] {0, 10, 20, 30, 40, 50, 60}, new int[] {7, 3, 1, 1, 2, 1, 1});
        // Sizes count a group together with its descendants. Group 1 spans 1 to 3 with children 2
        // and 3, the next sibling sits at 1 + 3 = 4 and spans 4 and 5, and then comes 6. Rejecting
        // key 40 at 4 drops 4 and 5, leaving 1, 2, 3, 6.
        GroupFilter filter = (t, group) -> t.keys[group] != 40;
        CursorIterable root = new CursorIterable(table, 0, null, filter);
        List<Integer> order = new ArrayList<>();
        walk(root, order);
        assertEquals(Arrays.asList(1, 2, 3, 6), order);
        // Equality holds despite a different third argument, but a different filter instance
        // breaks it.
        assertEquals(new CursorIterable(table, 1, "other key", filter), root.iterator().next());
        assertNotEquals(new CursorIterable(table, 1, null, (t, group) -> true), root.iterator().next());
    }

    @Test
    public void itemGroupChildrenAreReadOnly() {
        GroupEntry a = new ItemGroup(List.of()), b = new ItemGroup(List.of());
        CombinedIterator children = new CombinedIterator(new ItemGroup(List.of(a, b)));
        assertSame(a, children.next());
        assertSame(b, children.next());
        assertFalse(children.hasNext());
        assertThrows(UnsupportedOperationException.class, children::remove);
    }

    @Test
    public void builderEntriesVisitEveryKeyAndRemoveThroughTheBuilder() {
        PersistentHashMap map = PersistentHashMap.EMPTY;
        Set<Object> odd = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // Keys 0 and 1 share hash 7 and keys 2 and 3 share 7 with bit 30 set, so each pair
            // collides fully and the pairs share low bits; the rest are spread by multiplication.
            int hash = i < 4 ? 7 | (i / 2) << 30 : i * 0x9E3779B9;
            LocalKey key = new LocalKey(null) {
                @Override
                public int hashCode() {
                    return hash;
                }
            };
            map = map.putEntry(key, new LocalValue(i));
            if (i % 2 == 1) {
                odd.add(key);
            }
        }
        MapBuilder builder = new MapBuilder(map);
        CombinedIterator entries = new CombinedIterator(builder);
        int seen = 0;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            seen++;
            if ((Integer) ((LocalValue) entry.getValue()).value % 2 == 0) {
                entries.remove();
            }
        }
        assertEquals(40, seen);
        assertEquals(odd, builder.build().keySet());
        // The map the builder started from still holds all 40 entries.
        assertEquals(40, map.size());
    }

    @Test
    public void defaultsHolderSharesOneEmptyListAndCreatesFreshOnes() {
        assertTrue(DefaultsHolder.DEFAULT.isEmpty());
        assertNotSame(DefaultsHolder.create(), DefaultsHolder.create());
    }
}
