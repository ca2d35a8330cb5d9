/*
 * Draws a card's inner title line with one TextWidget.text call on the given composer.
 */
package unnamed;

/** A card's inner title line. */
public final class ObsText {
    private ObsText() {
    }

    public static void title(String text, Composer composer, int changed) {
        TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }
}
