package unnamed;

/**
 * Stand-in for the UI toolkit's Measurable: {@code e} measures under packed constraints; the
 * intrinsic sizes are {@code f}, {@code O}, {@code Y} and {@code W} of the given other size.
 */
public interface Measurable {
    Placeable e(long constraints);

    int f(int size);

    int O(int size);

    int Y(int size);

    int W(int size);
}
