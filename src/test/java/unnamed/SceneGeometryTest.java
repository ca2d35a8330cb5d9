/*
 * Checks SceneGeometry.offsetFromCorner, which turns an item's position into whole-pixel distances
 * from the corner it is aligned to. Also checks AlignmentLookup.byAlignment, which maps an
 * alignment code back to its CanvasAlignment or to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SceneGeometryTest {
    @Test
    public void positionReadsAsTheOffsetFromItsCorner() {
        CanvasSize canvas = new CanvasSize(1920, 1080);
        // For bottom-right, 1920 − 1820.4 = 99.6 rounds to 100 and 1080 − 1000 = 80.
        kotlin.Pair bottomRight = SceneGeometry.offsetFromCorner(new ObsTransform(1820.4, 1000.0, CanvasAlignment.BottomRight.alignment), canvas);
        assertEquals(100, bottomRight.getFirst());
        assertEquals(80, bottomRight.getSecond());
        // A top-left item needs no canvas.
        kotlin.Pair topLeft = SceneGeometry.offsetFromCorner(new ObsTransform(12.0, 34.0, CanvasAlignment.TopLeft.alignment), null);
        assertEquals(12, topLeft.getFirst());
        assertEquals(34, topLeft.getSecond());
    }

    @Test
    public void alignmentCodeThatIsNoCornerFindsNone() {
        assertEquals(CanvasAlignment.TopRight, AlignmentLookup.byAlignment(6));
        // Code 0 matches no corner, so the lookup gives null rather than a default.
        assertNull(AlignmentLookup.byAlignment(0));
    }
}
