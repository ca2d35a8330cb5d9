package unnamed;

/** Stand-in for the text toolkit's SelectionAdjustment: adjusts a new packed selection range within the text. */
public interface SelectionAdjustment {
    long adjust(StyledText text, long selection);
}
