package unnamed;

/** Stand-in for the UI toolkit's Paint() factory. */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static AndroidPaint create() {
        return new AndroidPaint();
    }
}
