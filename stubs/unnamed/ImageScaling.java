package unnamed;

/** Stand-in for the UI toolkit's ContentScale; {@code FIT} is Fit (the whole image inside the bounds). */
public final class ImageScaling {
    public static final ImageScaling FIT = new ImageScaling();

    private ImageScaling() {
    }
}
