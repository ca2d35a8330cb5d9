package unnamed;

/** Stand-in for the UI toolkit's ContentScale; {@code a} is Fit (the whole image inside the bounds). */
public final class ImageScaling {
    public static final ImageScaling a = new ImageScaling();

    private ImageScaling() {
    }
}
