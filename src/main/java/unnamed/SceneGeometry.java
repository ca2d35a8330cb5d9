package unnamed;

/**
 * An overlay's position as the overlay form takes it: the offset from its alignment's corner of the
 * canvas (placeOverlay's rule backwards: a right or bottom corner counts from the far edge).
 */
public final class SceneGeometry implements GeometryConfig {
    /** The one instance. */
    public static final SceneGeometry INSTANCE = new SceneGeometry();

    private SceneGeometry() {
    }

    /** The (x, y) offsets of [transform] from its corner; canvas may be null for the top-left corner. */
    public static kotlin.Pair offsetFromCorner(ObsTransform transform, CanvasSize canvas) {
        CanvasAlignment corner = AlignmentLookup.byAlignment(transform.alignment);
        int x = kotlin.math.MathKt.roundToInt(transform.positionX);
        int y = kotlin.math.MathKt.roundToInt(transform.positionY);
        if (corner != null && corner.fromRight) {
            x = canvas.width - x;
        }
        if (corner != null && corner.fromBottom) {
            y = canvas.height - y;
        }
        return new kotlin.Pair(x, y);
    }
}

/** The type ObsScreens keeps SceneGeometry's instance as. */
interface GeometryConfig {
}
