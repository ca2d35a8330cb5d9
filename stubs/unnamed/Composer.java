package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's Composer: runs composable functions from a root. Remembered values live in positional
 * slots inside keyed groups, so a group whose key changes at a position starts with empty slots
 * and the groups left behind are forgotten. Every pass composes the whole root again; a write to
 * any state read during a pass schedules the next pass on the main looper. Nodes emitted during a
 * pass form a tree under {@link #root}.
 */
public class Composer {
    /** The value a slot holds before anything was remembered in it. */
    public static final Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    /** A remembered value that must be told when its group leaves the composition. */
    public interface Forgettable {
        void onForgotten();
    }

    static final int NODE_KEY = 125;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean inserted;
        LayoutNode node;
        RecomposeScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    static final List<Composer> active = new CopyOnWriteArrayList<>();
    static Composer composing;

    private final Group rootGroup = new Group(0);
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Boolean> insertingStack = new ArrayDeque<>();
    private final ArrayDeque<Long> hashes = new ArrayDeque<>();
    private final ArrayDeque<LayoutNode> nodes = new ArrayDeque<>();
    private final ArrayDeque<PersistentHashMap> localsStack = new ArrayDeque<>();
    private final List<Runnable> afterPass = new ArrayList<>();
    final Set<Object> reads = ConcurrentHashMap.newKeySet();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean pending;
    private Function2<Object, Object, Object> content;
    private Runnable onComposed;
    private PersistentHashMap baseLocals;
    /** Whether the last slot step read a slot that has not been written since. */
    private boolean slotRead;

    /** The root of the node tree of the last pass. */
    public final LayoutNode root = new LayoutNode(LayoutNode.LAYOUT);

    public boolean inserting;
    public long compoundKeyHash;

    /**
     * The slot-reader position that a change-list writer (CommandBuffer) seeks to: start is the
     * current group, end its parent. This stand-in emits nodes directly, so it does not move it.
     */
    public SeekRange range = new SeekRange(0, 0);

    public Composer(PersistentHashMap locals) {
        this.baseLocals = locals;
        root.policy = MeasurePolicy.column(null);
    }

    /** Runs content as the root and composes it now; onComposed runs after every pass. */
    public void setContent(Function2<Object, Object, Object> content, Runnable onComposed) {
        this.content = content;
        this.onComposed = onComposed;
        if (!active.contains(this)) {
            active.add(this);
        }
        composeNow();
    }

    /** Composes the root again at once. */
    public void composeNow() {
        pending = false;
        Composer outer = composing;
        composing = this;
        reads.clear();
        root.children.clear();
        nodes.clear();
        nodes.push(root);
        groups.clear();
        insertingStack.clear();
        hashes.clear();
        localsStack.clear();
        localsStack.push(baseLocals);
        rootGroup.slotCursor = 0;
        rootGroup.childCursor = 0;
        groups.push(rootGroup);
        insertingStack.push(Boolean.FALSE);
        hashes.push(0L);
        setHash(0L);
        setInserting(false);
        try {
            if (content != null) {
                startRestartGroup(100);
                content.invoke(this, 1);
                endRestartGroup();
            }
            dropRest(rootGroup);
        } finally {
            composing = outer;
        }
        List<Runnable> effects = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable effect : effects) {
            effect.run();
        }
        if (onComposed != null) {
            onComposed.run();
        }
    }

    /** Schedules a pass on the main looper unless one is already waiting. */
    public void invalidate() {
        if (!pending && content != null) {
            pending = true;
            handler.post(this::composeNow);
        }
    }

    /** Forgets everything remembered (effects are cancelled) and stops recomposing. */
    public void dispose() {
        active.remove(this);
        forget(rootGroup);
        rootGroup.children.clear();
        rootGroup.slots.clear();
        content = null;
    }

    /** Called by a state read during a pass. */
    static void recordRead(Object state) {
        Composer c = composing;
        if (c != null) {
            c.reads.add(state);
        }
    }

    /** Called by a state write: every composer that read the state composes again. */
    static void notifyWrite(Object state) {
        for (Composer c : active) {
            if (c.reads.contains(state)) {
                c.invalidate();
            }
        }
    }

    /** Runs the action after the current pass (effects start after composition). */
    void afterPass(Runnable action) {
        afterPass.add(action);
    }

    // ---- groups ----

    private Group current() {
        return groups.peek();
    }

    private void setInserting(boolean value) {
        inserting = value;
    }

    private void setHash(long value) {
        compoundKeyHash = value;
    }

    private Group open(int key) {
        Group parent = current();
        Group group = null;
        List<Group> children = parent.children;
        for (int i = parent.childCursor; i < children.size(); i++) {
            if (children.get(i).key == key) {
                group = children.get(i);
                // Groups skipped over left the composition.
                for (int j = i - 1; j >= parent.childCursor; j--) {
                    forget(children.remove(j));
                }
                break;
            }
        }
        boolean insertingNow = insertingStack.peek();
        if (group == null) {
            group = new Group(key);
            children.add(parent.childCursor, group);
            insertingNow = true;
        }
        group.inserted = insertingNow;
        slotRead = false;
        parent.childCursor++;
        group.slotCursor = 0;
        group.childCursor = 0;
        groups.push(group);
        insertingStack.push(insertingNow);
        long hash = Long.rotateLeft(hashes.peek(), 3) ^ key;
        hashes.push(hash);
        setHash(hash);
        setInserting(insertingNow);
        return group;
    }

    private void close() {
        Group group = groups.pop();
        slotRead = false;
        dropRest(group);
        insertingStack.pop();
        hashes.pop();
        setHash(hashes.peek());
        setInserting(insertingStack.peek());
    }

    private void dropRest(Group group) {
        while (group.children.size() > group.childCursor) {
            forget(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slotCursor) {
            forgetValue(group.slots.remove(group.slots.size() - 1));
        }
    }

    private static void forget(Group group) {
        for (Object slot : group.slots) {
            forgetValue(slot);
        }
        for (Group child : group.children) {
            forget(child);
        }
    }

    private static void forgetValue(Object value) {
        if (value instanceof Forgettable) {
            ((Forgettable) value).onForgotten();
        }
    }

    public Composer startRestartGroup(int key) {
        Group group = open(key);
        if (group.scope == null) {
            group.scope = new RecomposeScope(this);
        }
        return this;
    }

    public RecomposeScope endRestartGroup() {
        RecomposeScope scope = current().scope;
        close();
        return scope;
    }

    public void startReplaceGroup(int key) {
        open(key);
    }

    public void end(boolean isNode) {
        close();
        if (isNode) {
            nodes.pop();
        }
    }

    /** The stand-in always runs bodies, so every pass rebuilds the whole node tree. */
    public boolean shouldExecute(int forced, boolean changed) {
        return true;
    }

    /** Keeps everything remembered in the rest of the current group. */
    public void skipToGroupEnd() {
        Group group = current();
        group.slotCursor = group.slots.size();
        group.childCursor = group.children.size();
    }

    // ---- slots ----

    public Object rememberedValue() {
        Group group = current();
        slotRead = true;
        if (group.slotCursor < group.slots.size()) {
            return group.slots.get(group.slotCursor++);
        }
        group.slots.add(Empty);
        group.slotCursor++;
        return Empty;
    }

    public void updateRememberedValue(Object value) {
        Group group = current();
        if (inserting && !slotRead) {
            // Written while inserting without a read first (a node's key hash): a new slot.
            group.slots.add(group.slotCursor++, value);
            return;
        }
        slotRead = false;
        Object old = group.slots.set(group.slotCursor - 1, value);
        if (old != value) {
            forgetValue(old);
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != Empty && Objects.equals(old, value)) {
            return false;
        }
        current().slots.set(current().slotCursor - 1, value);
        slotRead = false;
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        current().slots.set(current().slotCursor - 1, value);
        slotRead = false;
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    // ---- locals ----

    public Object consume(LocalKey key) {
        return readLocal(localsStack.peek(), key);
    }

    /** The local's value in the map, or its default when the map has none. */
    public static Object readLocal(PersistentHashMap locals, LocalKey key) {
        Object value = locals.get(key);
        if (value instanceof LocalValue) {
            return ((LocalValue) value).value;
        }
        return key.defaultFactory == null ? null : key.defaultFactory.invoke();
    }

    public PersistentHashMap currentLocals() {
        return localsStack.peek();
    }

    void pushLocals(PersistentHashMap locals) {
        localsStack.push(locals);
    }

    void popLocals() {
        localsStack.pop();
    }

    // ---- nodes ----

    public void startReusableNode() {
        open(NODE_KEY);
    }

    public void createNode(Function0<?> factory) {
        LayoutNode node = (LayoutNode) factory.invoke();
        current().node = node;
        attach(node);
    }

    public void useNode() {
        LayoutNode node = current().node;
        node.children.clear();
        attach(node);
    }

    private void attach(LayoutNode node) {
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    /** The node whose group is open: the one the setters apply to. */
    public LayoutNode currentNode() {
        return nodes.peek();
    }

    /** Opens a group keyed key holding one node of the kind; close it with {@link #endNode()}. */
    LayoutNode beginNode(int key, String kind) {
        startReplaceGroup(key);
        startReusableNode();
        if (inserting) {
            createNode(() -> new LayoutNode(kind));
        } else {
            useNode();
        }
        return currentNode();
    }

    void endNode() {
        end(true);
        end(false);
    }

    // ContentSlot records a change (of a state to a value; null, null for the composition
    // itself). Every pass composes the whole root, so a change schedules the next pass.
    public void recordChange(Object state, Object value) { invalidate(); }
}
