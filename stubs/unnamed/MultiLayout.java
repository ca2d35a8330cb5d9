package unnamed;

/**
 * Stand-in for the text toolkit's MultiParagraph: the laid-out text, here in a fixed-width font
 * where every character is charWidth wide and every line starts at x = 0.
 */
public final class MultiLayout {
    public final LineMetrics lineInfo;
    final float charWidth;

    public MultiLayout(String text, float charWidth, float lineHeight) {
        this.lineInfo = new LineMetrics(text, lineHeight);
        this.charWidth = charWidth;
    }

    public float lineLeft(int line) {
        return 0.0F;
    }

    public float lineRight(int line) {
        return (lineInfo.lineEnd(line) - lineInfo.lineStart(line)) * charWidth;
    }

    /** The offset nearest to a packed point: its line by y, then the nearest character boundary by x. */
    int offsetAt(long position) {
        int line = (int) Math.floor(Offset.y(position) / lineInfo.lineHeight);
        line = Math.max(0, Math.min(line, lineInfo.lineCount() - 1));
        int start = lineInfo.lineStart(line);
        int column = Math.round(Offset.x(position) / charWidth);
        return start + Math.max(0, Math.min(column, lineInfo.lineEnd(line) - start));
    }

    /** The packed point at the bottom of the cursor before offset, where a selection handle sits. */
    long cursorBottom(int offset) {
        int line = lineInfo.lineForOffset(offset);
        return Offset.pack((offset - lineInfo.lineStart(line)) * charWidth, lineInfo.lineBottom(line));
    }
}
