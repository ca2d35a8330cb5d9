package unnamed;

/** Stand-in for the UI toolkit's GraphicsLayer that drawing may go to; the stand-in draws straight to the canvas. */
public final class GraphicsLayer {
}
