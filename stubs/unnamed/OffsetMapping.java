package unnamed;

/** Stand-in for the text toolkit's OffsetMapping: maps an offset in the original text into the displayed text. */
public interface OffsetMapping {
    int toTransformed(int offset);
}
