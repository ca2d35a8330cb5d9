package unnamed;

/**
 * Stand-in for the UI toolkit's Text: emits a text node. Arguments after the text: modifier,
 * colour, font size, font weight, letter spacing, line height, overflow, soft wrap, max lines,
 * min lines, style, then composer, two change words and the defaults mask (a set bit means the
 * argument takes its default: bit 1 modifier, bit 2 colour, bit 7 font weight).
 */
public final class TextWidget {
    private TextWidget() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Composer composer, int changed, int changed1, int defaults) {
        LayoutNode node = composer.beginNode(-1085000112, LayoutNode.TEXT);
        node.text = text;
        node.modifier = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.color = (defaults & 4) != 0 ? 0L : color;
        node.bold = (defaults & 128) == 0 && fontWeight != null;
        composer.endNode();
    }

}
