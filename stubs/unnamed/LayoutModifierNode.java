package unnamed;

/**
 * Stand-in for the UI toolkit's LayoutModifierNode: a modifier node that measures the content it
 * wraps and answers its intrinsic sizes. The scope is the coordinator doing the measuring.
 */
public interface LayoutModifierNode {
    MeasureResult measure(LookaheadCapablePlaceable scope, Measurable measurable, long constraints);

    int minIntrinsicWidth(LookaheadCapablePlaceable scope, Measurable measurable, int height);

    int maxIntrinsicWidth(LookaheadCapablePlaceable scope, Measurable measurable, int height);

    int minIntrinsicHeight(LookaheadCapablePlaceable scope, Measurable measurable, int width);

    int maxIntrinsicHeight(LookaheadCapablePlaceable scope, Measurable measurable, int width);
}
