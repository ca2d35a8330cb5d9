package unnamed;

/** Stand-in for the UI toolkit's MeasureResult: the size a measure chose, and {@code placeChildren} places the children. */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    void placeChildren();
}
