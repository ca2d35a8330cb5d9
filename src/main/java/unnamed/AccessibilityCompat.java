/*
 * Static helpers that forward to platform accessibility calls on nodes, events and the
 * accessibility manager, plus one that maps a rectangle to a text range. getRangeForRect builds a
 * SegmentFinder from a TextLayout and hands it to the layout's own getRangeForRect. The other
 * methods each make one platform call and add no logic of their own.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.function.BiPredicate;

public abstract class AccessibilityCompat {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * The result is whatever the layout's getRangeForRect returns for the rectangle. The strategy
     * is called with a segment's bounds and the query area, and it decides whether that segment
     * counts toward the range.
     */
    public static int[] getRangeForRect(TextLayout textLayout, RectF rectF, int granularity, BiPredicate<RectF, RectF> strategy) {
        SegmentFinder segmentFinder;
        // granularity 1 segments by words, anything else by grapheme clusters
        if (granularity == 1) {
            CharSequence text = textLayout.layout.getText();
            WordBoundaries wordBoundaries = textLayout.wordBoundaries();
            // The word finder wraps the layout text and its word boundaries from the same
            // TextLayout, so its segments line up with the laid-out characters.
            TextSegments segments = new TextSegments(text, wordBoundaries, (byte) 8);
            segmentFinder = new WordSegmentFinder(segments);
        } else {
            // The grapheme finder needs the layout's paint as well as its text.
            segmentFinder = new GraphemeClusterSegmentFinder(textLayout.layout.getText(), textLayout.paint);
        }
        // The lambda adapts the BiPredicate to the strategy type the layout takes, passing the
        // segment and area in the same order.
        return textLayout.layout.getRangeForRect(rectF, segmentFinder, (segment, area) -> strategy.test(segment, area));
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean sensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean sensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(sensitive);
    }
}
