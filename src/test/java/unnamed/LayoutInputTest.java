/*
 * Plain JUnit tests of pointer dispatch and of small ordering and modifier classes.
 * DependencyTracker.update turns a pointer's hit path of Recorder nodes into shared links in its
 * graph. applyChange sends each change through the Initial, Main and Final passes, and detaching
 * or flushPending cancels nodes. Later tests sort lists with SortComparator built from a byte
 * kind, place a child in a row with VerticalCrossAxisAlignment, and check how ValueElement and
 * NodeElement create and update their nodes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LayoutInputTest {
    /** Logs each pass and cancel it receives; {@code onMain} runs inside its Main pass. */
    static final class Recorder extends DependencyNode {
        final String name;
        final List<String> log;
        Runnable onMain;

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
            // Marked attached so the tracker takes it into hit paths; a detached node is skipped.
            attached = true;
        }

        @Override
        public void onPointerEvent(List<PointerChange> changes, PointerPass pass) {
            // Only the first change is read, since send always passes exactly one.
            log.add(name + " " + pass + (changes.get(0).pressed ? " down" : " up"));
            // Running onMain only in the Main pass lets a test ask for work while dispatch is
            // still going.
            if (pass == PointerPass.Main && onMain != null) {
                onMain.run();
            }
        }

        @Override
        public void onCancelPointerInput() {
            log.add(name + " cancel");
        }
    }

    private final List<String> log = new ArrayList<>();
    /**
     * The owner overrides nothing, so the tracker has no owner behaviour to add.
     */
    private final DependencyTracker tracker = new DependencyTracker(new DependencyOwner() {});

    private boolean send(long id, boolean pressed) {
        // Returns false when no path holds the pointer, as after its release.
        return tracker.applyChange(new ChangeEvent(new PointerChanges(new PointerChange(id, pressed))), true);
    }

    @Test
    public void pointerDownAndUpReachTwoNodesInPassOrder() {
        Recorder outer = new Recorder("outer", log);
        Recorder inner = new Recorder("inner", log);
        // Pointer 1 hits outer, then inner inside it.
        tracker.update(1, List.of(outer, inner), false);
        assertTrue(send(1, true));
        assertTrue(send(1, false));
        // Initial and Final run outer before inner, while Main runs inner before outer.
        assertEquals(List.of("outer Initial down", "inner Initial down", "inner Main down", "outer Main down",
                "outer Final down", "inner Final down", "outer Initial up", "inner Initial up", "inner Main up",
                "outer Main up", "outer Final up", "inner Final up"), log);
        // The released pointer's path is gone, so nothing is dispatched any more.
        assertEquals(0, tracker.graph.children.size);
        assertFalse(send(1, true));
    }

    @Test
    public void hitPathsShareLinksSkipDetachedNodesAndPruneOldPaths() {
        Recorder outer = new Recorder("outer", log);
        Recorder left = new Recorder("left", log);
        Recorder right = new Recorder("right", log);
        Recorder detached = new Recorder("detached", log);
        // Not attached, so it is left out of the path and gets no detach listener.
        detached.attached = false;
        tracker.update(1, List.of(outer, detached, left), false);
        tracker.update(2, List.of(outer, right), false);
        // The two paths share their outer node, so the graph has one link with two children, left
        // and right.
        DependencyLink outerLink = (DependencyLink) tracker.graph.children.content[0];
        assertEquals(1, tracker.graph.children.size);
        assertTrue(outerLink.retained);
        assertEquals(2, outerLink.children.size);
        assertTrue(detached.detachListener == null && outer.detachListener != null);
        // Pointer 1 is hit again, now through right only: the link to left no longer holds it.
        tracker.update(1, List.of(outer, right), true);
        // Only right receives the event now.
        send(1, true);
        assertFalse(log.stream().anyMatch(entry -> entry.startsWith("left")));
        assertTrue(log.contains("right Main down"));
    }

    @Test
    public void cancelAndRemovalCancelTheNodesBelowFirst() {
        Recorder outer = new Recorder("outer", log);
        Recorder inner = new Recorder("inner", log);
        tracker.update(1, List.of(outer, inner), false);
        // Invoking the detach listener cancels inner at once.
        inner.detachListener.invoke();
        assertEquals(List.of("inner cancel"), log);
        send(1, true);
        // Once cancelled, inner receives no more passes.
        assertFalse(log.contains("inner Main down"));
        log.clear();
        tracker.update(1, List.of(outer, inner), false);
        // The flush cancels inner before outer and removes the whole path.
        tracker.flushPending();
        assertEquals(List.of("inner cancel", "outer cancel"), log);
        assertEquals(0, tracker.graph.children.size);
    }

    @Test
    public void workAskedForDuringDispatchRunsAfterIt() {
        Recorder outer = new Recorder("outer", log);
        Recorder inner = new Recorder("inner", log);
        inner.onMain = () -> {
            // Detaching and flushing during the Main pass does not cut dispatch short: all six
            // passes finish before the cancels.
            inner.detachListener.invoke();
            tracker.flushPending();
        };
        tracker.update(1, List.of(outer, inner), false);
        send(1, true);
        assertEquals(List.of("outer Initial down", "inner Initial down", "inner Main down", "outer Main down",
                "outer Final down", "inner Final down", "inner cancel", "outer cancel"), log);
        assertEquals(0, tracker.graph.children.size);
    }

    private static FocusNode focusNode(FocusModifier layoutNode) {
        FocusNode node = new FocusNode();
        node.layoutNode = layoutNode;
        // A node without a layout node counts as not attached.
        node.attached = layoutNode != null;
        return node;
    }

    private static List<Object> sorted(int kind, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        // The byte kind chooses which ordering the comparator uses.
        list.sort(new SortComparator((byte) kind));
        return list;
    }

    @Test
    public void focusOrderFollowsPlaceOrderBelowTheCommonAncestor() {
        FocusModifier root = new FocusModifier(null, 0);
        FocusModifier first = new FocusModifier(root, 0);
        FocusModifier second = new FocusModifier(root, 1);
        FocusModifier deep = new FocusModifier(first, 5);
        FocusNode late = focusNode(second);
        FocusNode early = focusNode(deep);
        FocusNode none = focusNode(null);
        // deep, under root's child at place 0, comes before late under the child at place 1,
        // despite its own 5. The order is decided below the common ancestor, and a node without a
        // layout node comes last.
        assertEquals(List.of(early, late, none), sorted(0, none, late, early));
        // Comparing a node with one placed under it has no order below a common ancestor and
        // throws.
        assertThrows(IllegalStateException.class,
                () -> SortComparator.FOCUS_ORDER.compare(focusNode(first), focusNode(deep)));
    }

    @Test
    public void boundsOrdersLeftToRightRightToLeftAndTopToBottom() {
        LayoutItem left = new LayoutItem(new Bounds(0, 10, 10, 20));
        LayoutItem rightHigh = new LayoutItem(new Bounds(50, 0, 60, 10));
        LayoutItem rightLow = new LayoutItem(new Bounds(50, 5, 60, 10));
        // Kind 1 orders left edges ascending, then tops, so rightHigh (top 0) precedes rightLow
        // (top 5).
        assertEquals(List.of(left, rightHigh, rightLow), sorted(1, rightLow, left, rightHigh));
        // Kind 3 reverses the horizontal order, keeping rightHigh before rightLow.
        assertEquals(List.of(rightHigh, rightLow, left), sorted(3, left, rightLow, rightHigh));
        kotlin.Pair low = new kotlin.Pair(new Bounds(0, 30, 5, 40), List.of());
        kotlin.Pair high = new kotlin.Pair(new Bounds(90, 0, 99, 40), List.of());
        kotlin.Pair shorter = new kotlin.Pair(new Bounds(0, 0, 5, 20), List.of());
        // Kind 4 sorts pairs by their bounds: shorter comes before high, which shares its top of 0
        // but ends lower, and low starts at 30.
        assertEquals(List.of(shorter, high, low), sorted(4, low, high, shorter));
    }

    @Test
    public void depthThenHashOrdersDescendingAndAscending() {
        FocusModifier root = new FocusModifier(null, 0);
        FocusModifier child = new FocusModifier(root, 0);
        FocusModifier grandchild = new FocusModifier(child, 0);
        // Kind 2 puts the deepest first and kind 9 the shallowest.
        assertEquals(List.of(grandchild, child, root), sorted(2, root, grandchild, child));
        assertEquals(List.of(root, child, grandchild), sorted(9, child, grandchild, root));
        FocusModifier sibling = new FocusModifier(root, 1);
        // At equal depth the order follows the hash codes.
        assertEquals(Integer.compare(child.hashCode(), sibling.hashCode()),
                Integer.signum(SortComparator.FOCUS_ANCESTOR_ORDER.compare(child, sibling)));
    }

    @Test
    public void priorityIndexAndCipherNameOrders() {
        PriorityItem p1 = new PriorityItem(1);
        PriorityItem p5 = new PriorityItem(5);
        // Kinds 5 and 6 both sort ascending by priority.
        assertEquals(List.of(p1, p5), sorted(5, p5, p1));
        assertEquals(List.of(p1, p5), sorted(6, p5, p1));
        IndexedItem i0 = new IndexedItem(0);
        IndexedItem i3 = new IndexedItem(3);
        assertEquals(List.of(i0, i3), sorted(8, i3, i0));
        // Kind 42 orders indices the same way as kind 8.
        assertEquals(List.of(i0, i3), sorted(42, i3, i0));
        // The SSL_/TLS_ prefix is not compared.
        assertEquals(List.of("TLS_AES_128", "SSL_RSA_WITH", "TLS_RSA_WITH_AES"),
                sorted(7, "TLS_RSA_WITH_AES", "SSL_RSA_WITH", "TLS_AES_128"));
        // A null name is not tolerated.
        assertThrows(NullPointerException.class, () -> new SortComparator((byte) 7).compare(null, "TLS_X"));
    }

    @Test
    public void rowChildAlignsTopCentreAndBottom() {
        VerticalCrossAxisAlignment top = new VerticalCrossAxisAlignment(new VerticalAlignment(-1f));
        VerticalCrossAxisAlignment centre = new VerticalCrossAxisAlignment(new VerticalAlignment(0f));
        VerticalCrossAxisAlignment bottom = new VerticalCrossAxisAlignment(new VerticalAlignment(1f));
        // The free space is 100 − 20 = 80, split by bias: −1 gives 0, 0 gives half (40), 1 gives
        // all 80. Layout direction does not change the result.
        assertEquals(0, top.calculateAlignment(20, 100, LayoutDirectionValue.Ltr));
        assertEquals(40, centre.calculateAlignment(20, 100, LayoutDirectionValue.Rtl));
        assertEquals(80, bottom.calculateAlignment(20, 100, LayoutDirectionValue.Ltr));
        // Equality and hash code follow the alignment's bias.
        assertEquals(centre, new VerticalCrossAxisAlignment(new VerticalAlignment(0f)));
        assertEquals(centre.hashCode(), new VerticalCrossAxisAlignment(new VerticalAlignment(0f)).hashCode());
        assertNotEquals(top, bottom);
    }

    @Test
    public void valueElementCopiesItsKeyIntoTheNode() {
        ValueElement element = new ValueElement(new Key(4f));
        // create copies the key's value into the new node.
        ValueData node = (ValueData) element.create();
        assertEquals(4f, node.value.value, 0f);
        // update writes another element's key into an existing node.
        new ValueElement(new Key(8f)).update(node);
        assertEquals(8f, node.value.value, 0f);
        assertEquals(element, new ValueElement(new Key(4f)));
        assertEquals(element.hashCode(), new ValueElement(new Key(4f)).hashCode());
    }

    @Test
    public void nodeElementMovesItsNodeBetweenStates() {
        NodeStateFactory factory = new NodeStateFactory();
        ElementKey first = new ElementKey();
        ElementKey second = new ElementKey();
        StateNode node = (StateNode) new NodeElement(first, factory).create();
        // create registers the node with the factory's state for its key.
        assertSame(factory.stateFor(first), node.state);
        assertEquals(List.of(node), factory.stateFor(first).nodes);
        // update moves the node from the old key's state to the new one's.
        new NodeElement(second, factory).update(node);
        assertTrue(factory.stateFor(first).nodes.isEmpty());
        assertEquals(List.of(node), factory.stateFor(second).nodes);
        // Equality follows the key and factory.
        assertEquals(new NodeElement(first, factory), new NodeElement(first, factory));
        assertNotEquals(new NodeElement(first, factory), new NodeElement(second, factory));
    }
}
