package unnamed;

/**
 * Stand-in for the text toolkit's TextFieldValue: the text and its selection, a TextRange packed
 * as start in the upper 32 bits and end in the lower 32 bits.
 */
public final class TextFieldValue {
    public final StyledText text;
    public final long selection;

    public TextFieldValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
