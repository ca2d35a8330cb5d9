package unnamed;

/**
 * Stand-in for the UI toolkit's BitmapPainter: draws an image at a size packed as width (high 32
 * bits) and height (low 32 bits). {@code filterQuality} is the painter's filter-quality flag, kept as set.
 */
public final class ImagePainterDraw {
    public final DecodedBitmap image;
    public final long size;
    public boolean filterQuality;

    public ImagePainterDraw(DecodedBitmap image, long size) {
        this.image = image;
        this.size = size;
    }
}
