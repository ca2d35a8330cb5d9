package unnamed;

/**
 * Stand-in for the text toolkit's line metrics of a laid-out text: the text breaks into lines at
 * '\n', each line lineHeight tall, stacked from y = 0.
 */
public final class LineMetrics {
    final String text;
    final float lineHeight;

    public LineMetrics(String text, float lineHeight) {
        this.text = text;
        this.lineHeight = lineHeight;
    }

    /** The line holding offset: the number of line breaks before it. */
    public int lineForOffset(int offset) {
        int line = 0;
        for (int i = 0; i < offset && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    public float lineTop(int line) {
        return line * lineHeight;
    }

    public float lineBottom(int line) {
        return (line + 1) * lineHeight;
    }

    int lineStart(int line) {
        int start = 0;
        for (int l = 0; l < line; l++) {
            start = text.indexOf('\n', start) + 1;
        }
        return start;
    }

    int lineEnd(int line) {
        int end = text.indexOf('\n', lineStart(line));
        return end < 0 ? text.length() : end;
    }

    int lineCount() {
        return lineForOffset(text.length()) + 1;
    }
}
