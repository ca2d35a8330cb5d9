package unnamed;

/** Stand-in for the UI toolkit's RectangleShape ({@code F}): a shape with square corners. */
public final class au {
    public static final Rectangle F = new Rectangle();

    private au() {
    }

    public static final class Rectangle {
        private Rectangle() {
        }
    }
}
