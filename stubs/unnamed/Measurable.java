package unnamed;

/**
 * Stand-in for the UI toolkit's Measurable: {@code measure} measures under packed constraints;
 * the intrinsic sizes are given for the other dimension.
 */
public interface Measurable {
    Placeable measure(long constraints);

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
