/*
 * Tests the change-list pipeline. Operations are recorded into ChangeList's Operations buffer,
 * either directly or through CommandBuffer, and are then replayed by executeAndFlush against a
 * NodeApplier and a SlotEditor. TreeApplier is a NodeApplier over a plain Node tree: it keeps a
 * stack of parents for down and up and logs reuse calls, so a test can compare the tree's toString
 * and the applier's state after replay. The tests check which operations and int arguments get
 * recorded, how CommandBuffer merges removals and defers moves, and that flushing empties the
 * buffer.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the composer the change-list writer reads positions from posts to the main looper.
@RunWith(RobolectricTestRunner.class)
public class ChangeListTest {
    /**
     * A tree node for the tests; text is set by a replayed operation and compared afterwards.
     */
    static final class Node {
        final String name;
        final List<Node> children = new ArrayList<>();
        Object text;

        Node(String name, Node... children) {
            this.name = name;
            this.children.addAll(Arrays.asList(children));
        }

        @Override
        public String toString() {
            // Prints children in brackets, for example root[a[z], b].
            return children.isEmpty() ? name : name + children;
        }
    }

    static final class TreeApplier implements NodeApplier {
        final Deque<Node> stack = new ArrayDeque<>();
        final List<String> reused = new ArrayList<>();
        /**
         * The node the applier works on; down pushes it onto the stack and up restores it.
         */
        Node current;

        TreeApplier(Node root) {
            current = root;
        }

        public Object getCurrent() {
            return current;
        }

        public void down(Object node) {
            stack.push(current);
            current = (Node) node;
        }

        public void up() {
            current = stack.pop();
        }

        /**
         * Clears count children of the current node, starting at index.
         */
        public void remove(int index, int count) {
            current.children.subList(index, index + count).clear();
        }

        /**
         * Here to counts positions before the range is taken out: for [x, y, z], move(0, 3, 1)
         * takes x out to leave [y, z], then inserts it at 3 - 1 = 2, giving [y, z, x].
         */
        public void move(int from, int to, int count) {
            List<Node> range = current.children.subList(from, from + count);
            List<Node> moved = new ArrayList<>(range);
            range.clear();
            current.children.addAll(from > to ? to : to - count, moved);
        }

        public void reuse() {
            reused.add(current.name);
        }
    }

    @Test
    public void nodeOperationsUpdateReuseAndDeactivate() {
        Node label = new Node("label");
        TreeApplier applier = new TreeApplier(label);
        // groups 0 { 1 }, 2: deactivating group 0 forgets the values of groups 0 and 1 only
        SlotEditor slots = new SlotEditor(new int[] {2, 1, 1}, new Object[][] {{"a"}, {"b", null}, {"c"}});
        List<Object> forgotten = new ArrayList<>();
        Operations out = new ChangeList().out;
        out.begin(SetValueOp.DEFAULT);
        // The value, and the function later applied to the current node with it, are stored as the
        // SetValueOp's objects 0 and 1.
        Operations.setObject(out, 0, "hello");
        Operations.setObject(out, 1, (SceneContentFunction) (node, value) -> ((Node) node).text = value);
        out.begin(CancelOp.DEFAULT);
        out.begin(CompletionOp.DEFAULT);
        // Each begin adds one operation and setObject adds none, so three operations are recorded.
        assertEquals(3, out.opCount);
        assertEquals("SetValueOp", out.ops[0].toString());

        // Replay applies the operations in order and hands every forgotten slot value to the
        // callback.
        out.executeAndFlush(applier, slots, forgotten::add, null);

        assertEquals("hello", label.text);
        assertEquals(List.of("label"), applier.reused);
        assertEquals(List.of("a", "b"), forgotten);
        // The slots of groups 0 and 1 are cleared, while group 2 keeps "c".
        assertEquals(Arrays.asList(null, null, null, "c"),
                Arrays.asList(slots.data[0].get(0), slots.data[1].get(0), slots.data[1].get(1), slots.data[2].get(0)));
        // Executing also flushes the buffer, leaving no operations.
        assertEquals(0, out.opCount);
    }

    private static List<String> recorded(Operations out) {
        List<String> ops = new ArrayList<>();
        for (int index = 0; index < out.opCount; index++) {
            ops.add(out.ops[index].toString());
        }
        return ops;
    }

    @Test
    public void commandBufferRecordsOperationsInOrderAndAppliesThem() {
        Node a = new Node("a", new Node("x"), new Node("y"), new Node("z")), b = new Node("b");
        Node root = new Node("root", a, b);
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        // Seeks in this test go to the range (2, 5), which CommandBuffer reads from the composer.
        composer.range = new SeekRange(2, 5);
        ChangeList changes = new ChangeList();
        CommandBuffer buffer = new CommandBuffer(composer, changes);
        // Two down nodes are pending: a, then b.
        buffer.pendingDownNodes.add(a);
        buffer.pendingDownNodes.add(b);
        // Moving up while b is still pending drops b, so only a is recorded, in a single Downs.
        buffer.moveUp();
        buffer.removeRange(0, 1);
        // A second removal at the same index merges with the first, giving one RemoveNode with
        // count 2.
        buffer.removeRange(0, 1);
        buffer.moveUp();
        buffer.seekTo(false);
        // The second seek is already at the target, so a single AdvanceSlotsBy of 2 is recorded.
        buffer.seekTo(false);
        buffer.flush();
        // The second flush has nothing left to record.
        buffer.flush();

        Operations out = changes.out;
        // The pending Ups is recorded after the seek, although moveUp was called before it.
        assertEquals(List.of("Downs", "RemoveNode", "AdvanceSlotsBy", "Ups"), recorded(out));
        // The int arguments are RemoveNode (0, 2), AdvanceSlotsBy 2 and Ups 1; Downs keeps its
        // nodes in the object array instead.
        assertArrayEquals(new int[] {0, 2, 2, 1}, Arrays.copyOf(out.args, out.argCount));
        assertArrayEquals(new Object[] {a}, (Object[]) out.objects[0]);

        TreeApplier applier = new TreeApplier(root);
        // Group 0 has size 6, so groups 1 to 5 lie inside it.
        SlotEditor slots = new SlotEditor(new int[] {6, 1, 1, 1, 1, 1}, new Object[6][0]);
        out.executeAndFlush(applier, slots, forgotten -> { }, null);
        // Replay goes down into a, removes x and y, then goes back up, leaving a with only z.
        assertEquals("root[a[z], b]", root.toString());
        assertSame(root, applier.current);
        // The slot cursor advanced by 2.
        assertEquals(2, slots.currentGroup);
    }

    @Test
    public void removesMergeOnlyAtTheSameIndexAndSeeksOnlyForward() {
        Composer composer = new Composer(PersistentHashMap.EMPTY);
        ChangeList changes = new ChangeList();
        CommandBuffer buffer = new CommandBuffer(composer, changes);
        buffer.removeRange(3, 1);
        buffer.removeRange(5, 2);
        // A removal of zero nodes records nothing.
        buffer.removeRange(7, 0);
        // The removal at 5 does not merge with the one at 3, so the first is recorded and the
        // second stays pending.
        assertEquals(List.of("RemoveNode"), recorded(changes.out));
        buffer.flushMovements();
        // flushMovements records the pending removal, giving the args 3, 1 followed by 5, 2.
        assertArrayEquals(new int[] {3, 1, 5, 2}, Arrays.copyOf(changes.out.args, changes.out.argCount));
        assertEquals("Invalid remove index -1", assertThrows(IllegalStateException.class, () -> buffer.removeRange(-1, 1)).getMessage());
        composer.range = new SeekRange(1, 4);
        buffer.seekTo(true);
        // After seekTo(true), seekTo(false) counts as a backward seek and throws.
        assertEquals("Tried to seek backward", assertThrows(IllegalStateException.class, () -> buffer.seekTo(false)).getMessage());
    }
}
