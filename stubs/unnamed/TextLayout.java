package unnamed;

import android.text.Layout;
import android.text.TextPaint;

/** Stand-in for the UI toolkit's TextLayout: a laid-out Android text with its paint and word boundaries. */
public final class TextLayout {
    public final Layout layout;
    public final TextPaint paint;
    private WordBoundaries wordBoundaries;

    public TextLayout(Layout layout) {
        this.layout = layout;
        this.paint = layout.getPaint();
    }

    /** Made on first use for the text's locale. */
    public WordBoundaries wordBoundaries() {
        if (wordBoundaries == null) {
            wordBoundaries = new WordBoundaries(layout.getText(), paint.getTextLocale());
        }
        return wordBoundaries;
    }
}
