package unnamed;

/** Stand-in for the UI toolkit's RectangleShape: a shape with square corners. */
public final class Shapes {
    public static final Rectangle RECTANGLE = new Rectangle();

    private Shapes() {
    }

    public static final class Rectangle {
        private Rectangle() {
        }
    }
}
