/*
 * Robolectric tests for several view and text helpers: how SortComparator orders prefetch entries,
 * when FocusableSemanticsNode reports focus, how AccessibilityCompat finds a word range, when
 * PointerIconHelper changes the icon, and which callbacks BackCallbackHolder registers. Each test
 * builds its own views, layout or dispatcher. It checks results only through public fields, return
 * values and platform getters. The text test runs in native graphics mode, so StaticLayout gives
 * real glyph positions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.PointerIcon;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LayoutViewTest {
    /**
     * Robolectric's application context, used to build the plain views and the back dispatcher.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prefetchTasksWithAViewPinnedFastAndNearComeFirst() {
        ScrollEntry none = entry(null, true, 9, 0);
        ScrollEntry slow = entry(new View(context), false, 1, 0);
        ScrollEntry fastFar = entry(new View(context), false, 5, 30);
        ScrollEntry fastNear = entry(new View(context), false, 5, 10);
        ScrollEntry pinned = entry(new View(context), true, 0, 99);
        List<ScrollEntry> list = new ArrayList<>(List.of(none, slow, fastFar, fastNear, pinned));
        // The expected order works out as follows. The entry with no view goes last, even though
        // it is immediate with velocity 9. The immediate entry with a view comes first, even at
        // distance 99. The rest run from higher viewVelocity to lower (5 before 1). At equal
        // velocity the smaller distanceToItem goes first (10 before 30).
        list.sort(new SortComparator((byte) 10));
        assertEquals(List.of(pinned, fastNear, fastFar, slow, none), list);
    }

    /**
     * Sets only the four fields that the sort case varies between entries.
     */
    private static ScrollEntry entry(View view, boolean immediate, int viewVelocity, int distanceToItem) {
        ScrollEntry entry = new ScrollEntry();
        entry.view = view;
        entry.immediate = immediate;
        entry.viewVelocity = viewVelocity;
        entry.distanceToItem = distanceToItem;
        return entry;
    }

    @Test
    public void interopNodeIsFocusableAndGivesTheFocusedChildsRect() {
        // The activity is set up and given host as its content, so the child sits in a window and
        // requestFocus can succeed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        Button child = new Button(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 20);
        params.leftMargin = 10;
        params.topMargin = 5;
        host.addView(child, params);
        activity.setContentView(host);
        // Measure and layout give the child its bounds: margins 10 and 5 plus size 40x20.
        host.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 200, 100);
        FocusableSemanticsNode node = new FocusableSemanticsNode();
        node.view = host;
        SemanticsConfig config = new SemanticsConfig();
        // Before attached is set and before any child has focus, the node reports that it is not
        // focusable and has no rect.
        node.applySemantics(config);
        assertFalse(config.focusable);
        assertNull(config.focusRect);
        node.attached = true;
        assertTrue(child.requestFocus());
        // Once attached with a focused child, the rect is the child's bounds in host coordinates:
        // left 10, top 5, right 10+40=50, bottom 5+20=25.
        node.applySemantics(config);
        assertTrue(config.focusable);
        assertEquals(new Rect(10, 5, 50, 25), config.focusRect);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordRangeIsFoundInALaidOutText() {
        String text = "hello world again";
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 1000).build();
        // Offsets 6 and 11 are where "world" starts and where the space after it starts. The area
        // is inset by 0.1 px on each side, so it overlaps only that word, and the expected range
        // is {6, 11}.
        float left = layout.getPrimaryHorizontal(6);
        float right = layout.getPrimaryHorizontal(11);
        RectF area = new RectF(left + 0.1f, layout.getLineTop(0), right - 0.1f, layout.getLineBottom(0));
        assertArrayEquals(new int[] {6, 11}, AccessibilityCompat.getRangeForRect(new TextLayout(layout), area, 1,
                Layout.INCLUSION_STRATEGY_ANY_OVERLAP::isSegmentInside));
        // This rectangle starts 2000 px past the word, beyond the 1000 px layout width, so it
        // overlaps no text and the lookup gives null.
        RectF past = new RectF(right + 2000, layout.getLineTop(0), right + 3000, layout.getLineBottom(0));
        assertNull(AccessibilityCompat.getRangeForRect(new TextLayout(layout), past, 1,
                Layout.INCLUSION_STRATEGY_ANY_OVERLAP::isSegmentInside));
    }

    @Test
    public void pointerIconIsSetOnlyWhenItChanges() {
        // The counter is kept in an array so the anonymous subclass can increment it.
        int[] sets = new int[1];
        View view = new View(context) {
            @Override
            public void setPointerIcon(PointerIcon icon) {
                sets[0]++;
                super.setPointerIcon(icon);
            }
        };
        PointerIconHelper.INSTANCE.updatePointerIcon(view, new AndroidPointerIconType(PointerIcon.TYPE_HAND));
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND), view.getPointerIcon());
        // A second request for the same hand type must not call setPointerIcon again, so the count
        // stays at 1.
        PointerIconHelper.INSTANCE.updatePointerIcon(view, new AndroidPointerIconType(PointerIcon.TYPE_HAND));
        assertEquals(1, sets[0]);
        // An icon type that is not an AndroidPointerIconType resolves to the arrow, which is a
        // change, so the count becomes 2.
        PointerIconHelper.INSTANCE.updatePointerIcon(view, new UiPointerIcon() {});
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW), view.getPointerIcon());
        assertEquals(2, sets[0]);
    }

    @Test
    public void backPressReachesTheOverlayCallbackFirst() {
        // The app opts in to back callbacks, as android:enableOnBackInvokedCallback does.
        context.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        WindowOnBackInvokedDispatcher dispatcher = new WindowOnBackInvokedDispatcher(context, Looper.getMainLooper());
        int[] fallbacks = new int[1];
        BackCallbackHolder holder = new BackCallbackHolder(() -> fallbacks[0]++);
        holder.registerCallbacks(dispatcher);
        // The top callback right after registering has platform priority 1000000 and priority 0.
        // Invoking it runs the fallback lambda once.
        OnBackInvokedCallback top = dispatcher.getTopCallback();
        assertEquals(1000000, ((DispatcherCallback) top).platformPriority);
        assertEquals(0, ((DispatcherCallback) top).priority);
        top.onBackInvoked();
        assertEquals(1, fallbacks[0]);
        // Removing the top callback exposes the next one, with platform priority 0 and priority 1.
        // Its owner must be the very dispatcher object the holder returns, which is why == is
        // used.
        dispatcher.unregisterOnBackInvokedCallback(top);
        DispatcherCallback next = (DispatcherCallback) dispatcher.getTopCallback();
        assertEquals(0, next.platformPriority);
        assertEquals(1, next.priority);
        assertTrue(holder.getDispatcher() == next.owner);
    }
}
