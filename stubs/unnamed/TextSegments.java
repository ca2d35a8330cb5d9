package unnamed;

/**
 * Stand-in for the UI toolkit's word segment finder (one kind of its merged segment-finder class):
 * the start and end boundaries of the words of text. Each lookup gives -1 when there is none.
 */
public final class TextSegments {
    public final CharSequence text;
    public final WordBoundaries words;
    public final byte kind;

    public TextSegments(CharSequence text, WordBoundaries words, byte kind) {
        this.text = text;
        this.words = words;
        this.kind = kind;
    }

    public int previousStartBoundary(int offset) {
        return before(words.starts, offset);
    }

    public int previousEndBoundary(int offset) {
        return before(words.ends, offset);
    }

    public int nextStartBoundary(int offset) {
        return after(words.starts, offset);
    }

    public int nextEndBoundary(int offset) {
        return after(words.ends, offset);
    }

    private static int before(int[] boundaries, int offset) {
        int found = -1;
        for (int boundary : boundaries) {
            if (boundary < offset) {
                found = boundary;
            }
        }
        return found;
    }

    private static int after(int[] boundaries, int offset) {
        for (int boundary : boundaries) {
            if (boundary > offset) {
                return boundary;
            }
        }
        return -1;
    }
}
