package unnamed;

/**
 * Stand-in for the UI toolkit's LayoutModifierNode: a modifier node that measures the content it
 * wraps ({@code e}) and answers its intrinsic sizes ({@code o}, {@code S}, {@code C}, {@code f}).
 * The scope is the coordinator doing the measuring.
 */
public interface r61 {
    MeasureResult e(fe1 scope, pg1 measurable, long constraints);

    int o(fe1 scope, pg1 measurable, int size);

    int S(fe1 scope, pg1 measurable, int size);

    int C(fe1 scope, pg1 measurable, int size);

    int f(fe1 scope, pg1 measurable, int size);
}
