package unnamed;

/**
 * Stand-in for the UI toolkit's CircularProgressIndicator: (modifier, colour, stroke width, track
 * colour, stroke cap, gap, composer, changed, defaults; bit 0 of the mask is the modifier).
 */
public final class ProgressSpinner {
    private ProgressSpinner() {
    }

    public static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
                            Composer composer, int changed, int defaults) {
        LayoutNode node = composer.beginNode(-1358547014, LayoutNode.SPINNER);
        node.modifier = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.endNode();
    }


}
