package unnamed;

/**
 * Stand-in for the UI toolkit's LayoutModifierNode: a modifier node that measures the content it
 * wraps ({@code e}) and answers its intrinsic sizes ({@code o}, {@code S}, {@code C}, {@code f}).
 * The scope is the coordinator doing the measuring.
 */
public interface LayoutModifierNode {
    MeasureResult e(LookaheadCapablePlaceable scope, Measurable measurable, long constraints);

    int o(LookaheadCapablePlaceable scope, Measurable measurable, int size);

    int S(LookaheadCapablePlaceable scope, Measurable measurable, int size);

    int C(LookaheadCapablePlaceable scope, Measurable measurable, int size);

    int f(LookaheadCapablePlaceable scope, Measurable measurable, int size);
}
